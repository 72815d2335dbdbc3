/*
 * Decides whether a failed attempt retries, reporting give-up on the interactor's signal flow and
 * then waiting an exponentially growing delay.
 */
package com.caltano.platform.domain.shoppinglist

import kotlinx.coroutines.delay
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private suspend fun retryAttempt(
    interactor: DefaultShoppingListInteractor,
    cause: Throwable,
    attempt: Long
): Boolean {
    // Retries while attempt is 0 to 9; the emitted value is true only once retrying stops.
    return (attempt < 10).also { shouldRetry ->
        interactor.signalFlow.emit(!shouldRetry)
        // Waits 2^attempt seconds (attempt 3 waits 8 s), even on the attempt that stops retrying.
        delay(
            2.0.pow(attempt.toDouble()).roundToLong().toDuration(DurationUnit.SECONDS)
        )
    }
}
