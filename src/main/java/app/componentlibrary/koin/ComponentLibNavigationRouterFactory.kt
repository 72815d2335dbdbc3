/*
 * Builds the component library navigation router from dependencies resolved out of a Koin scope,
 * in the (Scope, ParametersHolder) shape of a Koin definition factory.
 */
package app.componentlibrary.koin

import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.feature.componentlibrary.presentation.navigation.ComponentLibNavigationRouter
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class ComponentLibNavigationRouterFactory : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // The coroutine dispatcher is looked up under the UI dispatcher qualifier and the other
        // collaborators by concrete type. The navigation result is fixed to EmptyNavigationResult
        // rather than resolved.
        return ComponentLibNavigationRouter(
            dispatcher = p1.get<CoroutineDispatcher>(
                qualifier = uiDispatcherQualifier
            ),
            switcher = p1.get<DefaultNavigationContextSwitcher>(),
            router = p1.get<DefaultTordaTecNavigationRouter>(),
            screenNavigationTracker = p1.get<ScreenNavigationTrackerImpl>(),
            navigationRouterResult = EmptyNavigationResult
        )
    }
}
