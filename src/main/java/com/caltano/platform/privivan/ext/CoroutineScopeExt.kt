/*
 * Waits in one-second delays on the receiver scope, then runs the callback. Cancelling the
 * returned job skips the callback.
 */
package com.caltano.platform.privivan.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun CoroutineScope.startCountdownTimer(
    totalSeconds: Int,
    onFinished: () -> Any?
): Job {
    return launch {
        // A totalSeconds of zero or less skips every delay, so onFinished runs at once.
        repeat(totalSeconds) {
            delay(1000L)
        }
        onFinished()
    }
}
