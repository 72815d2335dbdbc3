/*
 * Adapts a graph setup lambda that needs a router into a plain NavGraphBuilder function by
 * supplying the stored router on each call.
 */
package app.navigation3

import androidx.navigation.NavGraphBuilder
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter

/**
 * Action for NavHost graph setup
 */
class NavHostGraphAction(
    val graphSetup: NavGraphBuilder.(BaseNavigationRouter) -> Unit,
    val router: BaseNavigationRouter
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        graphSetup(navGraphBuilder, router)
    }
}
