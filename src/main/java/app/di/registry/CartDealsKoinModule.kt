/*
 * Bundles several Koin-related lambdas into one class, and the integer kind picks the branch. Kind
 * 0 fills a Koin Module with cart navigation handlers, routers, view models and checkout web view
 * bindings. Any kind other than 0, 1 or 2 registers the deals data sources and APIs. Kinds 1 and 2
 * take a String instead. The caller must pass the type the chosen branch casts to; any other value
 * fails with ClassCastException. Module branches return Unit so the class fits Function1<Any?,
 * Any?>.
 */
package app.di.registry

import com.caltano.platform.di.cartCheckoutQualifier
import com.caltano.platform.di.cartFullScreenNavigationRouterQualifier
import com.caltano.platform.di.cartNavigationRouterQualifier
import com.caltano.platform.di.navigationContextHandlersQualifier
import com.caltano.platform.feature.cart.presentation.cart.CartCheckoutViewModel
import com.caltano.platform.feature.cart.presentation.cart.CartViewModel
import com.caltano.platform.feature.cart.presentation.koin.CartFullScreenHandlerDefinition
import com.caltano.platform.feature.cart.presentation.koin.CartNavigationHandlerDefinition
import com.caltano.platform.feature.cart.presentation.navigation.CartFullScreenNavigationContextHandler
import com.caltano.platform.feature.cart.presentation.navigation.CartNavigationContextHandler
import com.caltano.platform.feature.deals.data.DefaultDealsApi
import com.caltano.platform.feature.deals.data.DefaultDealsInMemoryLocalDataSource
import com.caltano.platform.feature.deals.data.DefaultDealsRemoteDataSource
import com.caltano.platform.feature.webview.presentation.JSMessageHandlerConfig
import com.caltano.platform.feature.webview.presentation.WebViewComponentViewModel
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.swiftlyservice.loyalty.api.DealRoutesApi
import com.caltano.platform.util.logger
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * kind is fixed at construction, so each instance always runs the same branch.
 */
class CartDealsKoinModule(private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                (value as Module).let { module ->
                    val qualifier = navigationContextHandlersQualifier
                    // createdAtStart = true asks Koin to build both context handlers eagerly when
                    // the module starts, not on first lookup. Both handlers are given
                    // navigationContextHandlersQualifier.
                    module.single<CartFullScreenNavigationContextHandler>(createdAtStart = true, definition = CartFullScreenHandlerDefinition(qualifier))
                    module.single<CartNavigationContextHandler>(createdAtStart = true, definition = CartNavigationHandlerDefinition(qualifier))
                    // Two BaseNavigationRouter factories are registered, one with
                    // cartNavigationRouterQualifier and one with
                    // cartFullScreenNavigationRouterQualifier. A lookup must name one of these
                    // qualifiers to pick its router.
                    module.factory<BaseNavigationRouter>(qualifier = cartNavigationRouterQualifier, definition = NavigationAndDealsDefinitions(0) as Definition<BaseNavigationRouter>)
                    module.factory<CartViewModel>(definition = CartViewModelDefinitions(0) as Definition<CartViewModel>)
                    // Factories hand out a new view model on every request, unlike the singles in
                    // this module.
                    module.factory<CartCheckoutViewModel>(definition = CheckoutCashbackDefinitions(0) as Definition<CartCheckoutViewModel>)
                    // The checkout web view model and its JS handler config share
                    // cartCheckoutQualifier, so both must be requested with that qualifier.
                    module.factory<WebViewComponentViewModel>(qualifier = cartCheckoutQualifier, definition = WebViewCashbackDefinitions(0) as Definition<WebViewComponentViewModel>)
                    // As a single, one JSMessageHandlerConfig is reused for every checkout web
                    // view model created by the factory above.
                    module.single<JSMessageHandlerConfig>(qualifier = cartCheckoutQualifier, definition = JsConfigDefinitions(0) as Definition<JSMessageHandlerConfig>)
                    module.factory<BaseNavigationRouter>(qualifier = cartFullScreenNavigationRouterQualifier, definition = SignInNavigationDefinitions(0) as Definition<BaseNavigationRouter>)
                }
                Unit
            }
            1 -> {
                // The cast only enforces that the argument is a String; its content is never read,
                // and the branch just logs.
                value as String
                logger.d { "did tap directions button" }
                Unit
            }
            2 -> {
                // Returns the given value as it is.
                (value as String).toString()
            }
            else -> {
                val module = value as Module
                // The API and configuration are fetched when the single is first created, not at
                // registration. This is why the DefaultDealsApi binding can be declared below it.
                module.single<DefaultDealsRemoteDataSource> { DefaultDealsRemoteDataSource(get<DefaultDealsApi>(), get<AppConfigurationProvider>()) }
                module.single<DefaultDealsInMemoryLocalDataSource>(definition = NavigationAndDealsDefinitions(1) as Definition<DefaultDealsInMemoryLocalDataSource>)
                module.single<DefaultDealsApi>(definition = CartViewModelDefinitions(2) as Definition<DefaultDealsApi>)
                module.single<DealRoutesApi>(definition = CheckoutCashbackDefinitions(3) as Definition<DealRoutesApi>)
                // Unit is returned because the work is the registration done on the module.
                Unit
            }
        }
    }
}
