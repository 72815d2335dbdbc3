/*
 * Koin factory for InterstitialAdNavigationRouter. It resolves the UI dispatcher, the context
 * switcher, the tracker, the default router and the external event under the authorized-flow start
 * qualifier. It also passes an InterstitialAdNavigationRouterProvider, which looks up the ads
 * router later instead of during construction.
 */
package app.ads.di

import com.caltano.platform.di.authorizedFlowStartEventQualifier
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.presentation.ads.navigation.InterstitialAdNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class InterstitialAdNavigationRouterFactory: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, _def: ParametersHolder): Any {
        val dispatcher = scope.get<CoroutineDispatcher>(qualifier = uiDispatcherQualifier)
        val switcher = scope.get<DefaultNavigationContextSwitcher>()
        val tracker = scope.get<ScreenNavigationTrackerImpl>()
        val router = scope.get<DefaultTordaTecNavigationRouter>()
        val event = scope.get<ExternalEvent>(qualifier = authorizedFlowStartEventQualifier)
        return InterstitialAdNavigationRouter(
            dispatcher,
            switcher,
            router,
            tracker,
            InterstitialAdNavigationRouterProvider(scope),
            event,
        )
    }
}
