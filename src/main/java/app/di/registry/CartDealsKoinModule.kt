package app.di.registry

import app.serialization.NullableSerializerFinder
import com.caltano.platform.di.cartCheckoutQualifier
import com.caltano.platform.di.cartFullScreenNavigationRouterQualifier
import com.caltano.platform.di.cartNavigationRouterQualifier
import com.caltano.platform.di.navigationContextHandlersQualifier
import com.caltano.platform.feature.cart.presentation.cart.CartCheckoutViewModel
import com.caltano.platform.feature.cart.presentation.cart.CartViewModel
import com.caltano.platform.feature.cart.presentation.koin.`CommonCartPresentationKoinModuleProvider$_get_modules_$lambda$12$$inlined$intoSetSingle$default$1`
import com.caltano.platform.feature.cart.presentation.koin.`CommonCartPresentationKoinModuleProvider$_get_modules_$lambda$12$$inlined$intoSetSingle$default$2`
import com.caltano.platform.feature.cart.presentation.navigation.CartFullScreenNavigationContextHandler
import com.caltano.platform.feature.cart.presentation.navigation.CartNavigationContextHandler
import com.caltano.platform.feature.deals.data.DefaultDealsApi
import com.caltano.platform.feature.deals.data.DefaultDealsInMemoryLocalDataSource
import com.caltano.platform.feature.deals.data.DefaultDealsRemoteDataSource
import com.caltano.platform.feature.webview.presentation.JSMessageHandlerConfig
import com.caltano.platform.feature.webview.presentation.WebViewComponentViewModel
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.swiftlyservice.loyalty.api.DealRoutesApi
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState
import com.caltano.platform.util.logger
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
                    module.single<CartFullScreenNavigationContextHandler>(definition = `CommonCartPresentationKoinModuleProvider$_get_modules_$lambda$12$$inlined$intoSetSingle$default$1`(qualifier))
                    module.single<CartNavigationContextHandler>(definition = `CommonCartPresentationKoinModuleProvider$_get_modules_$lambda$12$$inlined$intoSetSingle$default$2`(qualifier))
                    // The two BaseNavigationRouter factories need distinct qualifiers; otherwise
                    // Koin would treat them as the same definition.
                    module.factory<BaseNavigationRouter<*>>(qualifier = cartNavigationRouterQualifier, definition = NavigationAndDealsDefinitions(0))
                    // View models are factories, so each lookup creates a new instance. The JS
                    // handler config below is a single that is shared.
                    module.factory<CartViewModel>(definition = CartViewModelDefinitions(0))
                    module.factory<CartCheckoutViewModel>(definition = CheckoutCashbackDefinitions(0))
                    module.factory<WebViewComponentViewModel>(qualifier = cartCheckoutQualifier, definition = WebViewCashbackDefinitions(0))
                    module.single<JSMessageHandlerConfig>(qualifier = cartCheckoutQualifier, definition = JsConfigDefinitions(0))
                    module.factory<BaseNavigationRouter<*>>(qualifier = cartFullScreenNavigationRouterQualifier, definition = SignInNavigationDefinitions(0))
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
                // Returns the Qualified state's string form of the given value.
                SwiftlyHProductCardViewState.Loaded.Qualified.toString(value as String)
            }
            else -> {
                // Deals data layer registrations are all singles, so the remote source, in-memory
                // cache and APIs are shared across lookups.
                val module = value as Module
                module.single<DefaultDealsRemoteDataSource>(definition = NullableSerializerFinder(1))
                module.single<DefaultDealsInMemoryLocalDataSource>(definition = NavigationAndDealsDefinitions(1))
                module.single<DefaultDealsApi>(definition = CartViewModelDefinitions(2))
                module.single<DealRoutesApi>(definition = CheckoutCashbackDefinitions(3))
                Unit
            }
        }
    }
}
