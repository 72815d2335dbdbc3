/*
 * Assembles the brand landing page router from the scope. The dispatcher, the shared navigation
 * services and the screen tracker are resolved eagerly. The coupons, products and ads routers are
 * instead wrapped in provider lambdas that hold the scope and resolve their qualified router only
 * when invoked.
 */
package app.brivetec

import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.brandlandingpage.presentation.navigation.BriveTecPageNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the router that briveTecModule registers under
 * briveTecPageNavigationRouterQualifier.
 */
internal class BriveTecNavigationRouterFactory : Function2<Scope, ParametersHolder, BriveTecPageNavigationRouter> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): BriveTecPageNavigationRouter {
        // Passing providers instead of routers defers those three lookups until the router calls
        // them, so a missing qualified definition fails at that call. The other five gets throw
        // here, when this router is requested.
        return BriveTecPageNavigationRouter(
            coroutineDispatcher = scope.get<CoroutineDispatcher>(uiDispatcherQualifier),
            couponNavigationRouterProvider = BaseNavigationRouterProvider(scope = scope),
            tordaTecNavigationRouter = scope.get<DefaultTordaTecNavigationRouter>(),
            navigationContextSwitcher = scope.get<DefaultNavigationContextSwitcher>(),
            productsNavigationRouterProvider = SecondaryNavigationRouterProvider(scope = scope),
            adsNavigationRouterProvider = TertiaryNavigationRouterProvider(scope = scope),
            screenNavigationTracker = scope.get<ScreenNavigationTrackerImpl>(),
            authNavigationStartEventFactory = scope.get<AuthNavigationStartEventFactory>(),
        )
    }
}
