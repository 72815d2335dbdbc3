/*
 * Watches a fragment's lifecycle and acts only when the fragment is destroyed. It then looks up
 * the matching entry in navigator.state.f and, if navigator.state.e does not already contain it,
 * marks that entry's transition complete. A verbose log line is written first when verbose logging
 * is enabled.
 */
package app.navigation.fragment

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.FragmentNavigator

class FragmentNavigatorLifecycleObserver(
    val navigator: FragmentNavigator
) : LifecycleEventObserver {

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // The cast assumes the observer is registered only on fragments, and any other owner
            // throws ClassCastException.
            val fragment = source as Fragment
            // Take the last entry whose id matches the fragment's tag
            val entry = navigator.state.f.value.lastOrNull { it.id == fragment.tag }
            // If no entry is found, or the entry is already in e, the navigator state is left
            // untouched.
            if (entry != null && !navigator.state.e.value.contains(entry)) {
                // The message string is built only inside this check, so it is not assembled when
                // verbose logging is off.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v(
                        "FragmentNavigator",
                        "Marking transition complete for entry $entry due to fragment $source " +
                                "lifecycle reaching DESTROYED"
                    )
                }
                navigator.state.markTransitionComplete(entry)
            }
        }
    }
}
