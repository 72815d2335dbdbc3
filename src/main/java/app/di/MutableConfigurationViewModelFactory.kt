/*
 * Builds, for a Koin definition, the object that the constructor id selects. Id 0 yields a
 * DefaultMutableConfigurationViewModel, id 1 an AccountSignInApi, and every other id a
 * DefaultFlyersRepository. The view model receives the generated registry objects directly instead
 * of resolving them from the scope, and the parameters holder is never read.
 */
package app.di

import com.caltano.platform.data.flyers.impl.DefaultFlyersLocalDataSource
import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.flyers.FlyersRemoteDataSource
import com.caltano.platform.domain.flyers.impl.DefaultFlyersRepository
import com.caltano.platform.feature.debugmenu.presentation.DefaultMutableConfigurationViewModel
import com.caltano.platform.framework.config.InternalConfigurationProviderImpl
import com.caltano.platform.framework.config.generated.ConfigurationEnumRegistry
import com.caltano.platform.framework.config.generated.ConfigurationSealedClassRegistry
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.consumer.api.AccountSignInApi
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition; id selects which dependency is built.
class MutableConfigurationViewModelFactory(
    val id: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any {
        // Only 0 and 1 are matched, so any other id, including negatives, builds the flyers
        // repository from the scope's FlyersRemoteDataSource and DefaultFlyersLocalDataSource.
        when (id) {
            // The two registries are the generated objects, shared by every view model built here.
            0 ->
                return DefaultMutableConfigurationViewModel(
                    scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
                    scope.get<ViewModelDependencies>(),
                    scope.get<InternalConfigurationProviderImpl>(),
                    ConfigurationEnumRegistry,
                    ConfigurationSealedClassRegistry,
                )
            // The requester is looked up under shopperAccountAuthorizedRequesterQualifier, so an
            // unqualified AuthorizedRequester is not used here. The literal true is passed
            // positionally, in the slot where the ReceiptScannerApi built in
            // TokenOverrideViewModelFactory gets false.
            1 ->
                return AccountSignInApi(
                    scope.get<AuthorizedRequester>(shopperAccountAuthorizedRequesterQualifier),
                    scope.get<SwiftlyHttpClient>(),
                    true,
                    scope.get<ErrorHandler>(),
                )
            else -> return DefaultFlyersRepository(scope.get<FlyersRemoteDataSource>(), scope.get<DefaultFlyersLocalDataSource>())
        }
    }
}
