/*
 * Lifecycle observer that copies each event it receives into the shared mutable state, so any
 * composable reading that state recomposes on every transition.
 */
package app.borders

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleStateObserver(private val eventState: MutableState<Lifecycle.Event>) :
  LifecycleEventObserver {
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    eventState.value = event
  }
}
