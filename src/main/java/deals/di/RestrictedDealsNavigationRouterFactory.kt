/*
 * Koin factory for the restricted deals navigation router. It draws a UI dispatcher, a context
 * switcher, a screen tracker and the base router from the scope, and fixes the navigation result
 * to an empty one.
 */
package deals.di

import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.feature.deals.presentation.navigation.RestrictedDealsNavigationRouter
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RestrictedDealsNavigationRouterFactory : (Scope, ParametersHolder) -> RestrictedDealsNavigationRouter {
    override fun invoke(scope: Scope, holder: ParametersHolder): RestrictedDealsNavigationRouter {
        // The UI dispatcher qualifier picks the dispatcher used for navigation work.
        val dispatcher = scope.get<CoroutineDispatcher>(uiDispatcherQualifier)
        val switcher = scope.get<DefaultNavigationContextSwitcher>()
        val tracker = scope.get<ScreenNavigationTrackerImpl>()
        val router = scope.get<DefaultTordaTecNavigationRouter>()
        // The router is passed before the tracker, which reverses their lookup order.
        // EmptyNavigationResult is a fixed object, not a scope lookup.
        return RestrictedDealsNavigationRouter(
            dispatcher,
            switcher,
            router,
            tracker,
            EmptyNavigationResult,
        )
    }
}
