/*
 * Adds a DestinationChangeListener bound to the router to the nav controller when the disposable
 * effect starts. It removes that same listener when the effect is disposed.
 */
package app.navigation3

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavHostController
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter

class DestinationListenerEffect(
    private val navController: NavHostController,
    private val router: BaseNavigationRouter
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        val listener = DestinationChangeListener(
            router = router
        )
        navController.addOnDestinationChangedListener(
            listener = listener
        )

        // The listener is held in a local value so that onDispose removes the exact instance that
        // was added.
        return p1.onDispose {
            navController.removeOnDestinationChangedListener(listener)
        }
    }
}
