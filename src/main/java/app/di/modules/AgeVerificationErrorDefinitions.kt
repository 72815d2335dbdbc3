/*
 * Builds from a Koin scope either the age verification error view model or a shopper ID remote
 * data source, chosen by kind. The parameters holder is unused.
 */
package app.di.modules

import com.caltano.platform.data.auth.DefaultShopperIdAuthRemoteDataSource
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.presentation.age_verification.DefaultAgeVerificationErrorViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.swiftlyservice.consumer.api.DefaultApi
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Two Koin definitions in one class: [kind] 0 builds the view model, any other kind the auth data piece.
class AgeVerificationErrorDefinitions(val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = with(scope) {
        when (kind) {
            0 -> {
                // This view model needs only the view-model dispatcher and the shared
                // dependencies; no interactor is injected.
                DefaultAgeVerificationErrorViewModel(get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier), get<ViewModelDependencies>())
            }
            else -> {
                // This is the consumer-package DefaultApi, so a definition for that type must be
                // registered, such as the non-zero kind of AgeVerificationDetailsDefinitions.
                DefaultShopperIdAuthRemoteDataSource(get<DefaultApi>())
            }
        }
    }
}
