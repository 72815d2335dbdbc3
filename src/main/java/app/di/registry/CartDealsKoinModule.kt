package app.di.registry

import app.navigation.di2.ToggleClickOrRouterAction
import com.caltano.platform.di.cartCheckoutQualifier
import com.caltano.platform.di.cartFullScreenNavigationRouterQualifier
import com.caltano.platform.di.cartNavigationRouterQualifier
import com.caltano.platform.di.navigationContextHandlersQualifier
import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.cart.CartInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.cart.presentation.cart.CartCheckoutViewModel
import com.caltano.platform.feature.cart.presentation.cart.CartViewModel
import com.caltano.platform.feature.cart.presentation.cart.DefaultCartCheckoutViewModel
import com.caltano.platform.feature.cart.presentation.cart.DefaultCartViewModel
import com.caltano.platform.feature.cart.presentation.koin.CartFullScreenHandlerDefinition
import com.caltano.platform.feature.cart.presentation.koin.CartNavigationHandlerDefinition
import com.caltano.platform.feature.cart.presentation.navigation.CartFullScreenNavigationContextHandler
import com.caltano.platform.feature.cart.presentation.navigation.CartFullScreenNavigationRouter
import com.caltano.platform.feature.cart.presentation.navigation.CartNavigationContextHandler
import com.caltano.platform.feature.cart.presentation.navigation.CartNavigationRouter
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.feature.deals.data.DefaultDealsApi
import com.caltano.platform.feature.deals.data.DefaultDealsInMemoryLocalDataSource
import com.caltano.platform.feature.deals.data.DefaultDealsRemoteDataSource
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.feature.webview.presentation.DefaultWebViewComponentViewModel
import com.caltano.platform.feature.webview.presentation.JSMessageHandlerConfig
import com.caltano.platform.feature.webview.presentation.WebViewComponentViewModel
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.data.swiftlyCoroutineContext
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.loyalty.api.DealRoutesApi
import com.caltano.platform.util.logger
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.module.Module

/**
 * Stateless dispatcher where `kind` picks one of four behaviours, and `value` must be the type
 * that branch casts to.
 */
class CartDealsKoinModule(private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                (value as Module).let { module ->
                    val qualifier = navigationContextHandlersQualifier
                    module.single<CartFullScreenNavigationContextHandler>(definition = CartFullScreenHandlerDefinition(qualifier))
                    module.single<CartNavigationContextHandler>(definition = CartNavigationHandlerDefinition(qualifier))
                    // The two BaseNavigationRouter factories need distinct qualifiers; otherwise
                    // Koin would treat them as the same definition. Their definitions are the ones
                    // app/di/registry's module functions hold, bound here under the cart's keys.
                    module.factory<BaseNavigationRouter>(qualifier = cartNavigationRouterQualifier) {
                        CartNavigationRouter(
                            get<CoroutineDispatcher>(qualifier = uiDispatcherQualifier),
                            get<DefaultNavigationContextSwitcher>(),
                            get<DefaultTordaTecNavigationRouter>(),
                            get<ScreenNavigationTrackerImpl>(),
                            ToggleClickOrRouterAction(this, 1),
                            PrimaryNavigationRouterProvider(this),
                            SecondaryNavigationRouterProvider(this),
                            BaseNavigationRouterProvider(this),
                            get<AuthNavigationStartEventFactory>(),
                        )
                    }
                    // View models are factories, so each lookup creates a new instance. The JS
                    // handler config below is a single that is shared.
                    module.factory<CartViewModel> {
                        DefaultCartViewModel(
                            get<CartInteractor>(),
                            get<DefaultSessionInteractor>(),
                            get<UserHomeStoreInteractor>(),
                            get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
                            get<ShopperAccountInteractor>(),
                            get<ViewModelDependencies>(),
                            get<UsersCurrentStoreViewModel>(),
                        )
                    }
                    module.factory<CartCheckoutViewModel> {
                        DefaultCartCheckoutViewModel(
                            get<WebViewComponentViewModel>(qualifier = cartCheckoutQualifier),
                            get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
                            get<CartInteractor>(),
                            get<ShopperAccountInteractor>(),
                            get<ViewModelDependencies>(),
                        )
                    }
                    module.factory<WebViewComponentViewModel>(qualifier = cartCheckoutQualifier) {
                        DefaultWebViewComponentViewModel(
                            get<DefaultSessionInteractor>(),
                            get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
                            get<JSMessageHandlerConfig>(qualifier = cartCheckoutQualifier),
                            get<ViewModelDependencies>(),
                        )
                    }
                    module.single<JSMessageHandlerConfig>(qualifier = cartCheckoutQualifier) {
                        JSMessageHandlerConfig(get(), listOf("checkoutHandler"))
                    }
                    module.factory<BaseNavigationRouter>(qualifier = cartFullScreenNavigationRouterQualifier) {
                        CartFullScreenNavigationRouter(
                            get<CoroutineDispatcher>(qualifier = uiDispatcherQualifier),
                            get<DefaultNavigationContextSwitcher>(),
                            get<DefaultTordaTecNavigationRouter>(),
                            get<ScreenNavigationTrackerImpl>(),
                            EmptyNavigationResult,
                        )
                    }
                }
                Unit
            }
            1 -> {
                // The cast still throws on a non-String value, even though the route is otherwise
                // unused.
                value as String
                logger.d { "did tap directions button" }
                Unit
            }
            2 -> {
                // Returns the given value as it is.
                (value as String).toString()
            }
            else -> {
                // Deals data layer registrations are all singles, so the remote source, in-memory
                // cache and APIs are shared across lookups.
                val module = value as Module
                module.single<DefaultDealsRemoteDataSource> { DefaultDealsRemoteDataSource(get<DefaultDealsApi>(), get<AppConfigurationProvider>()) }
                module.single<DefaultDealsInMemoryLocalDataSource> { DefaultDealsInMemoryLocalDataSource(swiftlyCoroutineContext) }
                module.single<DefaultDealsApi> { DefaultDealsApi(get<DealRoutesApi>()) }
                module.single<DealRoutesApi> {
                    DealRoutesApi(
                        authorizedRequester = get<AuthorizedRequester>(qualifier = shopperAccountAuthorizedRequesterQualifier),
                        httpClient = get<SwiftlyHttpClient>(),
                        errorHandler = get<ErrorHandler>(),
                    )
                }
                Unit
            }
        }
    }
}
