/*
 * Implements the navigation destination change callback while holding a router; the callback never
 * reads its parameters or the router.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter

/**
 * Navigation listener
 */
class DestinationChangeListener(
    val router: BaseNavigationRouter
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Destination changes need no handling here.
    }
}
