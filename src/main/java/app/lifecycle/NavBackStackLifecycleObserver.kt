/*
 * Observes a lifecycle and, on each event, stores the event's target state on the nav controller.
 * When c_3 is set, it also stores that state on each entry of g and then calls updateState on the
 * entry.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

class NavBackStackLifecycleObserver(val navController: NavController):
    LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        navController.s = event.targetState
        // Propagate the new lifecycle state to every back stack entry.
        if (navController.c_3 != null) {
            for (entry in navController.g) {
                entry.d = event.targetState
                // Runs after d is assigned, so each entry updates against the new target state.
                entry.updateState()
            }
        }
    }
}
