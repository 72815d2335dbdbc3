package app.di.registry

import app.navigation.di2.ToggleClickOrRouterAction
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.feature.cart.presentation.navigation.CartNavigationRouter
import com.caltano.platform.feature.deals.data.DefaultDealsInMemoryLocalDataSource
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.framework.data.swiftlyCoroutineContext
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// caseId selects which of the two definitions this instance creates
class NavigationAndDealsDefinitions(val caseId: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = with(scope) {
        when (caseId) {
            // Registered as a factory: a new router is built on each request. The provider
            // arguments capture this scope and look up their routers only when invoked, so those
            // routers are not built along with this one.
            0 -> CartNavigationRouter(
                get<CoroutineDispatcher>(qualifier = uiDispatcherQualifier),
                get<DefaultNavigationContextSwitcher>(),
                get<DefaultTordaTecNavigationRouter>(),
                get<ScreenNavigationTrackerImpl>(),
                ToggleClickOrRouterAction(this, 1),
                PrimaryNavigationRouterProvider(this),
                SecondaryNavigationRouterProvider(this),
                BaseNavigationRouterProvider(this),
                get<AuthNavigationStartEventFactory>(),
            )
            // Registered as a single, so every consumer shares one in-memory deals store. A
            // factory here would give each consumer its own separate copy.
            else -> DefaultDealsInMemoryLocalDataSource(
                swiftlyCoroutineContext,
            )
        }
    }
}
