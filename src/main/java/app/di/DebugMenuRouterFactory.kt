/*
 * Builds, for a Koin definition, the object that the constructor id selects. Id 0 yields a
 * DebugMenuNavigationRouter that takes its collaborators from the scope and has two navigation
 * handlers registered before it is returned. Every other id yields a
 * DefaultBraleVoRemoteDataSource over the scope's DefaultBraleVoApi. The declared result is Any,
 * so whoever registers the definition must cast it to the type the id implies, and the parameters
 * holder is never read.
 */
package app.di

import com.caltano.platform.data.bralevo.impl.DefaultBraleVoApi
import com.caltano.platform.data.bralevo.impl.DefaultBraleVoRemoteDataSource
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.feature.componentlibrary.presentation.navigation.ComponentLibNavigationEvent.LoadComponentLibScreen
import com.caltano.platform.feature.debugmenu.presentation.navigation.DebugMenuNavigationRouter
import com.caltano.platform.feature.valtaria.navigation.ValtaRiaNavigationEvent.LoadValtaRiaScreen
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition; id selects which dependency is built.
class DebugMenuRouterFactory(
    val id: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any {
        // Only 0 is matched, so 1, 2 or -1 all reach the else branch and build the data source.
        when (id) {
            0 -> {
                // Both resolvers are handed the scope itself rather than objects already resolved
                // from it.
                val valtaRiaResolver =
                    NavigationRouterResolver(scope)
                val componentLibResolver =
                    AlternateNavigationRouterResolver(
                        scope,
                    )

                // The dispatcher lookup needs uiDispatcherQualifier to reach the qualified
                // definition, while EmptyNavigationResult is passed directly as an object instead
                // of being looked up.
                val debugMenuRouter =
                    DebugMenuNavigationRouter(
                        scope.get<CoroutineDispatcher>(uiDispatcherQualifier),
                        scope.get<DefaultNavigationContextSwitcher>(),
                        scope.get<DefaultTordaTecNavigationRouter>(),
                        scope.get<ScreenNavigationTrackerImpl>(),
                        EmptyNavigationResult,
                    )
                // Registration comes after construction but before the return, so the router
                // handed out already maps LoadValtaRiaScreen and LoadComponentLibScreen, keyed by
                // class, to their resolvers.
                debugMenuRouter.registerNavigationHandler(
                    LoadValtaRiaScreen::class,
                    valtaRiaResolver,
                )

                debugMenuRouter.registerNavigationHandler(
                    LoadComponentLibScreen::class,
                    componentLibResolver,
                )
                return debugMenuRouter
            }
            else -> return DefaultBraleVoRemoteDataSource(scope.get<DefaultBraleVoApi>())
        }
    }
}
