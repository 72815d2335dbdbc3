/*
 * Cancels input events still queued for the activity's window when its lifecycle reaches stop.
 */
package app.activityresult

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class CancelInputOnStopObserver(private val activity: ComponentActivity) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) {
            // The null checks skip cancellation when there is no window or the decor view has not
            // been created yet.
            activity.window?.peekDecorView()?.cancelPendingInputEvents()
        }
    }
}
