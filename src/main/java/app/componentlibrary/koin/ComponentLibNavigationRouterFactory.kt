package app.componentlibrary.koin

import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.feature.componentlibrary.presentation.navigation.ComponentLibNavigationResult
import com.caltano.platform.feature.componentlibrary.presentation.navigation.ComponentLibNavigationRouter
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class ComponentLibNavigationRouterFactory : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return ComponentLibNavigationRouter(
            navigationContextSwitcher = p1.get<DefaultNavigationContextSwitcher>(),
            tordaTecNavigationRouter = p1.get<DefaultTordaTecNavigationRouter>(),
            screenNavigationTracker = p1.get<ScreenNavigationTrackerImpl>(),
            coroutineDispatcher = p1.get<CoroutineDispatcher>(
                qualifier = uiDispatcherQualifier
            ),
            dispatchNavigationProvider = ComponentLibNavigationResult.EmptyNavigationResult
        )
    }
}
