/*
 * Lets the saved-state registry accept state saving only between ON_START and ON_STOP by setting
 * its flag on those two lifecycle events and ignoring all others.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lifecycle.savedstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.internal.SavedStateRegistryImpl

internal class SavedStateLifecycleObserver(
    private val registry: SavedStateRegistryImpl
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when {
            event == Lifecycle.Event.ON_START -> registry.isAllowingSavingState = true
            // The next ON_START turns saving back on.
            event == Lifecycle.Event.ON_STOP -> registry.isAllowingSavingState = false
            else -> {}
        }
    }
}
