/*
 * Adapts a tab config to a graph-building callback. Given a NavGraphBuilder and a router, it has
 * the tab config add its navigation under the context state's route.
 */
package app.navigation3

import androidx.navigation.NavGraphBuilder
import com.caltano.platform.framework.compose.navigation.NavigationContextState
import com.caltano.platform.framework.compose.navigation.TabNavigationContextConfig
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter

class NavigationBuilderLambda(
    private val tabConfig: TabNavigationContextConfig,
    private val contextState: NavigationContextState
) : (NavGraphBuilder, BaseNavigationRouter) -> Unit {
    /**
     * A null route becomes an empty string here. Type 0 of NavigationContentLambda instead
     * requires a route.
     */
    override fun invoke(p1: NavGraphBuilder, p2: BaseNavigationRouter) {
        val navigationBuilder = p1
        val router = p2
        // The tab config builds its graph under the context's route.
        tabConfig.addNavigation(
            navigationBuilder, router, contextState.route.orEmpty()
        )
    }
}
