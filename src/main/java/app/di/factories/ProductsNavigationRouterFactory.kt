/*
 * Assembles the products navigation router for a Koin definition. Most collaborators are resolved
 * from the scope right away. The ads and coupon routers are different: they are passed as provider
 * objects that hold the same scope, so those lookups happen only when the router invokes the
 * providers.
 */
package app.di.factories

import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.feature.products.presentation.navigation.ProductsNavigationRouter
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProductsNavigationRouterFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * This factory uses the UI-qualified dispatcher, unlike the view-model factories beside it,
     * and params is ignored. Index 0 on NavigationRouterLookup selects the coupons router, so this
     * router is never given the cashback one.
     */
    override operator fun invoke(
        scoped: Scope,
        params: ParametersHolder,
    ): Any = ProductsNavigationRouter(
        coroutineDispatcher = scoped.get<CoroutineDispatcher>(uiDispatcherQualifier),
        navigationContextSwitcher = scoped.get<DefaultNavigationContextSwitcher>(),
        tordaTecNavigationRouter = scoped.get<DefaultTordaTecNavigationRouter>(),
        adsNavigationRouterProvider = NavigationRouterProvider(scoped),
        screenNavigationTracker = scoped.get<ScreenNavigationTrackerImpl>(),
        couponNavigationRouterProvider = NavigationRouterLookup(scoped, index = 0),
        authNavigationStartEventFactory = scoped.get<AuthNavigationStartEventFactory>(),
    )
}
