@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.snapshots

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.applyObservers
import androidx.compose.runtime.snapshots.lock
import com.google.maps.android.compose.MapPropertiesNode

internal class SnapshotObserverHandle {
    private val lambda: Any

    constructor(mapPropertiesNode: MapPropertiesNode) {
        this.lambda = mapPropertiesNode
    }

    constructor(function2: Function2<*, *, *>) {
        this.lambda = function2
    }

    // Unregisters the observer from the global snapshot apply observers.
    @Suppress("UNCHECKED_CAST")
    fun dispose() {
        // Whichever constructor was used, the stored value is matched by equality against the
        // registered observers.
        val lambda = this.lambda
        // applyObservers is replaced under the snapshot lock so concurrent registrations or
        // removals are not lost.
        synchronized(lock) {
            applyObservers.firstOrNull { it == lambda }?.let { applyObservers = applyObservers - it }
        }
    }
}
