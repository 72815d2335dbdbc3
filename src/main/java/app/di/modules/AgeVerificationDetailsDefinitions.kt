/*
 * Resolves dependencies from a Koin scope to build either the age verification details view model
 * or a consumer-service API client, depending on the integer passed at construction. The class is
 * itself a function of scope and parameters, so it can be handed to Koin as a definition lambda.
 * The parameters holder is never read.
 */
package app.di.modules

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.core.ageverification.DefaultAgeVerificationInteractor
import com.caltano.platform.feature.presentation.age_verification.DefaultAgeVerificationDetailsViewModel
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.consumer.api.DefaultApi
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Two Koin definitions in one class: [kind] 0 builds the view model, any other kind the auth data piece.
class AgeVerificationDetailsDefinitions(val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = with(scope) {
        when (kind) {
            0 -> {
                // Each get resolves from the same scope when the definition runs. The dispatcher
                // is looked up with the view-model qualifier, so a dispatcher registered under
                // another qualifier is not used.
                DefaultAgeVerificationDetailsViewModel(get<ShopperAccountInteractor>(), get<DefaultAgeVerificationInteractor>(), get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier), get<ViewModelDependencies>())
            }
            else -> {
                // The cast requires the registered AppConfigurationProvider to be
                // AppConfigurationProviderImpl; any other implementation throws ClassCastException
                // here.
                val baseUrl = (get<AppConfigurationProvider>() as AppConfigurationProviderImpl)
                    .serviceEnvironmentConfiguration.baseUrl
                // Arguments are positional, with null first and true third; their meaning is set
                // by DefaultApi's constructor.
                DefaultApi(null, get<SwiftlyHttpClient>(), true, get<ErrorHandler>(), baseUrl)
            }
        }
    }
}
