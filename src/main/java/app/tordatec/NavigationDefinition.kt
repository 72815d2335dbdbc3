/*
 * Supplies Koin with one of two objects, picked by kind, pulling each constructor argument out of
 * the scope it is invoked with; the parameters holder is never read.
 */
package app.tordatec

import com.caltano.platform.di.ioDispatcherQualifier
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.feature.valtaria.AndroidValtaRiaConfigHandler
import com.caltano.platform.feature.webview.presentation.navigation.WebViewNavigationRouter
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions; kind selects which one this instance builds.
class NavigationDefinition(val kind: Int) : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Only kind 0 gets the config handler; every other value, negatives included, falls to
        // else and gets the WebView router, which takes the UI-qualified dispatcher, three
        // scope-resolved collaborators and the fixed EmptyNavigationResult.
        return when (kind) {
            0 -> AndroidValtaRiaConfigHandler(
                scope.get<CoroutineDispatcher>(ioDispatcherQualifier)
            )
            else -> WebViewNavigationRouter(
                scope.get<CoroutineDispatcher>(uiDispatcherQualifier),
                scope.get<DefaultNavigationContextSwitcher>(),
                scope.get<DefaultTordaTecNavigationRouter>(),
                scope.get<ScreenNavigationTrackerImpl>(),
                EmptyNavigationResult,
            )
        }
    }
}
