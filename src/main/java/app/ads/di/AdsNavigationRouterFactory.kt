/*
 * Koin factory that builds an AdsNavigationRouter from four scope lookups and a fixed empty
 * navigation result. Each call resolves the UI-qualified dispatcher, the context switcher, the
 * screen tracker and the default router, and ignores the parameters holder.
 */
package app.ads.di

import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.presentation.ads.navigation.AdsNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AdsNavigationRouterFactory: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, _def: ParametersHolder): Any {
        val dispatcher = scope.get<CoroutineDispatcher>(qualifier = uiDispatcherQualifier)
        val switcher = scope.get<DefaultNavigationContextSwitcher>()
        val tracker = scope.get<ScreenNavigationTrackerImpl>()
        val router = scope.get<DefaultTordaTecNavigationRouter>()
        // The argument order differs from the lookup order, with the router before the tracker.
        // Reordering the local values is harmless, but reordering these arguments changes what the
        // constructor receives.
        return AdsNavigationRouter(
            dispatcher,
            switcher,
            router,
            tracker,
            EmptyNavigationResult,
        )
    }
}
