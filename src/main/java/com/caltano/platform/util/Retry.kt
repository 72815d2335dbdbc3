/*
 * Waits initialDelay milliseconds, then wraps the retry settings in a RetryOperation and runs the
 * operation once with it as receiver. Later attempts happen only when the operation calls
 * operationFailed.
 */
@file:JvmName("RetryOperationKt")

package com.caltano.platform.util

import kotlinx.coroutines.delay

internal suspend fun <T> retry(
    maxAttempts: Int,
    initialDelay: Long,
    delayMillis: Long,
    backoffStrategy: RetryStrategy,
    operation: suspend RetryOperation<T>.() -> T
): T {
    delay(initialDelay)

    val context = RetryOperation(
        maxAttempts = maxAttempts,
        delayMillis = delayMillis,
        strategy = backoffStrategy,
        operation = operation
    )

    return operation.invoke(context)
}
