package com.caltano.platform.domain.cart.impl

import kotlinx.coroutines.launch

internal class PendingQuantityFlusher(private val interactor: DefaultCartInteractor): () -> Unit {
    // Takes a snapshot of the buffered quantity changes, clears the buffer and processes each change in its own coroutine.
    override fun invoke() {
        // Copying before clearing makes changes that arrive during processing wait for the next
        // flush.
        val buffer = HashMap(interactor.pendingQuantityUpdates)
        interactor.pendingQuantityUpdates.clear()

        for (change in buffer) {
            // Each change gets its own coroutine, so changes run concurrently with no set order.
            interactor.scope.launch {
                ProcessSavedQuantityUpdate(interactor, change).run()
            }
        }
    }
}
