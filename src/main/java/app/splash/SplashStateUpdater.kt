/*
 * Picks one of two actions by kind. Kind 0 passes a cart response and the captured cart data
 * source to DefaultCartRemoteDataSource.deleteItems. Other kinds read the tenant service
 * environment from the captured view model's configuration provider and copy it into a splash
 * state.
 */
package app.splash

import com.caltano.platform.data.cart.impl.DefaultCartRemoteDataSource
import com.caltano.platform.feature.identity.presentation.splash.DefaultSplashViewModel
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.swiftlyservice.shoppingcart.model.ShoppingCartResponse

/**
 * Either maps a cart response through the captured [DefaultCartRemoteDataSource], or copies the
 * tenant's service environment into the splash state.
 */
class SplashStateUpdater(
    val captured: Any?,
    val kind: Int,
) : (Any) -> Any? {
    /**
     * If the input or the captured value does not have the type that kind expects, the cast throws
     * ClassCastException.
     */
    override fun invoke(it: Any): Any? = when (kind) {
        0 -> mapCartResponseForDeleteAll(it as ShoppingCartResponse)
        else -> (it as DefaultSplashViewModel.SplashModelState).copy(serviceEnvironment = ((captured as DefaultSplashViewModel).viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl).tenantConfiguration.serviceEnvironment, )
    }

    private fun mapCartResponseForDeleteAll(response: ShoppingCartResponse): Any? {
        return DefaultCartRemoteDataSource.deleteItems(captured as DefaultCartRemoteDataSource, response)
    }
}
