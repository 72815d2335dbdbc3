/*
 * Keeps the retry settings and an attempt counter. Each operationFailed call counts one failure,
 * then either returns that failure once maxAttempts is reached, or waits and reruns the operation.
 */
package com.caltano.platform.util

import kotlin.math.pow
import kotlinx.coroutines.delay

internal class RetryOperation<T>(
    val maxAttempts: Int,
    val delayMillis: Long,
    val strategy: RetryStrategy,
    private val operation: suspend RetryOperation<T>.() -> T
) {
    var attempt: Int = 0

    suspend fun operationFailed(failure: T): T {
        attempt++

        if (attempt >= maxAttempts) {
            return failure
        }

        val delayTime = when (strategy) {
            RetryStrategy.Delay -> delayMillis
            RetryStrategy.LinearBackoff -> delayMillis * attempt
            // With delayMillis 100 and attempt 3, the wait is 100 * 8 = 800 ms.
            RetryStrategy.ExponentialBackoff -> delayMillis * 2.0.pow(attempt).toLong()
        }

        delay(delayTime)

        return operation()
    }
}
