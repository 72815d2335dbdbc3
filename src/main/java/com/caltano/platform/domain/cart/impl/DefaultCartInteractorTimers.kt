/*
 * Debounces quantity changes. Each call cancels the job stored in interactor.quantityUpdateJob and
 * launches a new coroutine in the receiver scope. That coroutine waits quantityChangeDelayMs, then
 * invokes a CartInteractorClearAction built from the interactor and the callback, so a burst of
 * calls lets only the last one reach the action.
 */
package com.caltano.platform.domain.cart.impl

import domain.cart.CartInteractorClearAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Cancels any pending quantity update and schedules a new one after the configured delay.
internal fun CoroutineScope.startQuantityUpdateTimer(
    interactor: DefaultCartInteractor,
    onQuantityChanged: () -> Unit,
) {
    interactor.quantityUpdateJob?.cancel()

    if (interactor.quantityUpdateJob?.isActive != true) {
        interactor.quantityUpdateJob = launch {
            startDelay(
                delayMillis = interactor.quantityChangeDelayMs,
                onDelayElapsed = CartInteractorClearAction(
                    interactor,
                    onQuantityChanged,
                )
            )
        }
    }
}

private suspend fun startDelay(
    delayMillis: Long,
    onDelayElapsed: CartInteractorClearAction,
) {
    // delay is cancellable, so cancelling the job during the wait keeps onDelayElapsed from
    // running.
    delay(delayMillis)
    onDelayElapsed()
}
