/*
 * Counts down the resend lock by publishing the whole seconds left every 300 ms, then clears the
 * counter and cancels job once the time has run out.
 */
package com.caltano.platform.feature.identity.presentation.codeverification

import kotlinx.coroutines.delay

internal suspend fun DefaultCodeVerificationViewModel.disableResendCodeButtonUntilTimeOut() {
    while (true) {
        val endTime: Long = modelState.buttonReenableTime
        val currentTime: Long = timeProvider.currentTimeMillis()
        // Integer division truncates, so 2,900 ms left gives 2, and anything under 1,000 ms gives
        // 0, which counts as expired.
        val remainingTime: Long = (endTime - currentTime) / 1000

        if (remainingTime > 0) {
            updateState { it.copy(timeOutCounter = remainingTime) }
        } else {
            updateState { it.copy(timeOutCounter = null) }
            job?.cancel()
            job = null
        }
        delay(300L)
    }
}
