/*
 * Disposable effect that keeps a Compose state holding the latest lifecycle event of an owner: an
 * observer is added when the effect starts and removed when it is disposed.
 */
package app.borders

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect(
  private val lifecycleOwner: LifecycleOwner,
  private val eventState: MutableState<Lifecycle.Event>
) : (DisposableEffectScope) -> DisposableEffectResult {
  override fun invoke(it: DisposableEffectScope): DisposableEffectResult {
    // One observer per run is kept in a local so onDispose removes the same instance it added;
    // otherwise it would go on writing events into the state after the effect leaves.
    val observer = LifecycleStateObserver(eventState)
        lifecycleOwner.lifecycle.addObserver(observer)

        return it.onDispose {
          lifecycleOwner.lifecycle.removeObserver(observer)
        }
  }
}
