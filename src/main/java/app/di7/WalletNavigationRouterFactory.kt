/*
 * Assembles a WalletNavigationRouter for Koin from the scope. The UI dispatcher, context switcher,
 * main navigation router, screen tracker and auth start event factory are resolved at once. The
 * rewards, ads and challenges routers are passed as lambdas, and NavigationRouterLookup and both
 * providers receive the scope itself.
 */
package app.di7

import app.di.factories.NavigationRouterLookup
import com.caltano.platform.di.adsNavigationRouterQualifier
import com.caltano.platform.di.challengesNavigationRouterQualifier
import com.caltano.platform.di.rewardsNavigationRouterQualifier
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.loyalty.wallet.navigation.WalletNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WalletNavigationRouterFactory : (Scope, ParametersHolder) -> WalletNavigationRouter {
    /**
     * Arguments are positional and follow the router's constructor order. Each lambda defers its
     * qualified lookup, so a missing qualified router fails only when that lambda runs, not when
     * this router is built.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): WalletNavigationRouter = WalletNavigationRouter(
        scope.get<CoroutineDispatcher>(uiDispatcherQualifier),
        scope.get<DefaultNavigationContextSwitcher>(),
        scope.get<DefaultTordaTecNavigationRouter>(),
        NavigationRouterLookup(scope, 1),
        NavigationRouterProvider(scope),
        { scope.get<BaseNavigationRouter>(rewardsNavigationRouterQualifier) },
        { scope.get<BaseNavigationRouter>(adsNavigationRouterQualifier) },
        { scope.get<BaseNavigationRouter>(challengesNavigationRouterQualifier) },
        NavigationRouterSecondaryProvider(scope),
        scope.get<ScreenNavigationTrackerImpl>(),
        scope.get<AuthNavigationStartEventFactory>(),
    )
}
