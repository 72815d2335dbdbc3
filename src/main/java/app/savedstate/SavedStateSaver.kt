package app.savedstate

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.internal.SavedStateHandleImpl
import androidx.savedstate.SavedStateRegistry

/**
 * Saves a [SavedStateHandleImpl] by first storing the current values of its state flows and
 * providers as regular values, then packing all regular values into a [Bundle].
 */
public class SavedStateSaver(private val handle: SavedStateHandleImpl) : SavedStateRegistry.SavedStateProvider {
    /**
     * The flow values are written first and the provider results second, so for a key in both maps
     * the provider's saved value wins.
     */
    override fun saveState(): Bundle {
        // Iterates over copies, since setting a value may change the handle's maps
        for ((key, mutableState) in handle.d.toMap()) {
            handle[key] = mutableState.value
        }
        // Stores the state saved by each registered provider
        for ((key, provider) in handle.b.toMap()) {
            handle[key] = provider.saveState()
        }
        // Each entry becomes one bundle key. An empty map yields an empty Bundle.
        return bundleOf(*handle.a.map { it.key to it.value }.toTypedArray())
    }
}
