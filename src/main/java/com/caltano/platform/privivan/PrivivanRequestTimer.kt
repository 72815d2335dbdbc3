/*
 * Gives a request a restartable countdown that runs on a background coroutine scope. startTimer
 * uses a mutex so restarts happen one at a time, cancelling any running countdown before launching
 * the next. cleanup sets cleanedUp and cancels both the timer and the whole scope.
 */
package com.caltano.platform.privivan

import com.caltano.platform.privivan.ext.startCountdownTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class PrivivanRequestTimer {
    private val supervisorJob = SupervisorJob()
    private val timerScope = CoroutineScope(supervisorJob + Dispatchers.Default)
    private var timerJob: Job? = null
    private val timerMutex = Mutex()

    @Volatile
    internal var cleanedUp = false

    fun startTimer(interval: Int, onFinished: () -> Any?) {
        timerScope.launch {
            timerMutex.withLock {
                timerJob?.cancelAndJoin()
                cleanedUp = false
                // After cancelAndJoin the old job is no longer active, so this branch runs on
                // every call.
                if (timerJob?.isActive != true) {
                    timerJob = startCountdownTimer(totalSeconds = interval) {
                        // Skipped after cleanup or when no job is pending; clearing the job makes
                        // repeat calls no-ops.
                        if (!cleanedUp && timerJob != null) {
                            onFinished()
                            timerJob = null
                        }
                    }
                }
            }
        }
    }

    fun cleanup() {
        cleanedUp = true
        timerJob?.cancel()
        timerJob = null
        // Cancelling the supervisor job ends the scope, so a startTimer call after cleanup
        // launches a coroutine that never runs its body.
        supervisorJob.cancel()
    }
}
