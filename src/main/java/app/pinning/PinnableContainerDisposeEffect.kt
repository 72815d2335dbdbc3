package app.pinning

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.PinnableContainer

/** Pins the container while the effect is active and releases the pin on dispose. */
class PinnableContainerDisposeEffect(
    val pinnableContainer: PinnableContainer?,
    val onDispose: () -> Unit
) : (DisposableEffectScope) -> DisposableEffectResult {

    /**
     * The pin is taken when the effect starts and held until dispose.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val handle = pinnableContainer?.pin()
        return scope.onDispose {
            // The pin is released before the caller's callback runs. A null container means only
            // the callback runs.
            handle?.release()
            onDispose()
        }
    }
}
