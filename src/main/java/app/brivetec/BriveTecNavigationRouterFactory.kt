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
class BriveTecNavigationRouterFactory : Function2<Scope, ParametersHolder, BriveTecPageNavigationRouter> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): BriveTecPageNavigationRouter {
        // Uses the UI dispatcher, not the view model one. The coupons, products and ads routers
        // are passed as providers, so they are resolved only when the router invokes them.
        // Everything else is resolved now.
        return BriveTecPageNavigationRouter(
            dispatcher = scope.get<CoroutineDispatcher>(uiDispatcherQualifier),
            couponTordaTecNavigationRouterProvider = BaseNavigationRouterProvider(scope = scope),
            roversNavigationRouter = scope.get<DefaultTordaTecNavigationRouter>(),
            navigationContextSwitcher = scope.get<DefaultNavigationContextSwitcher>(),
            productTordaTecNavigationRouterProvider = SecondaryNavigationRouterProvider(scope = scope),
            adsTordaTecNavigationRouterProvider = TertiaryNavigationRouterProvider(scope = scope),
            screenNavigationTrackerImpl = scope.get<ScreenNavigationTrackerImpl>(),
            factory = scope.get<AuthNavigationStartEventFactory>(),
        )
    }
}
