/*
 * Keeps a logging session context in step with the app's foreground and background changes. A
 * coroutine on the background dispatcher collects lifecycle events. Going to background records
 * the pause time and starts a five-minute timer; if it fires, it starts a fresh context, clears
 * the pause state and logs the session duration and count. Coming back cancels that timer, adds
 * the pause to totalPausedMillis, and two seconds later swaps in a new context.
 */
package com.caltano.platform.framework.log

import com.caltano.platform.util.AndroidAppLifecycleMonitor
import com.caltano.platform.util.AppLifecycle
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.platform.util.logger
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant

class DefaultSessionContextInteractor internal constructor(
  backgroundCoroutineDispatcher: CoroutineDispatcher,
  private val appLifecycleMonitor: AndroidAppLifecycleMonitor,
  private val systemTimeProvider: SystemTimeProvider
) {

  val scope = CoroutineScope(backgroundCoroutineDispatcher)

  private var sessionCount = 0
  private var pausedAt: Instant? = null
  private var resumeJob: Job? = null
  private var pauseTimeoutJob: Job? = null
  var totalPausedMillis = 0L
    private set

  /**
   * The first session begins at construction, with zero elapsed time.
   */
  var sessionContext = SessionContext(
    sessionId = UUID.randomUUID().toString(),
    sessionStartTime = SystemTimeProvider.now(true),
    msSinceSessionStart = 0L
  )

  init {
    scope.launch {
      appLifecycleMonitor.lifecycle.collect { lifecycle ->
        when (lifecycle) {
          AppLifecycle.BACKGROUND -> {

            pausedAt = SystemTimeProvider.now(true)

            // Cancelling stops a pending foreground swap from landing while the app is in the
            // background.
            resumeJob?.cancel()

            pauseTimeoutJob = scope.launch {
              delay(5 * 60 * 1000L) // 5 minutes

              val now = SystemTimeProvider.now(true)
              // This is elapsed time since start, minus earlier pauses and the 5-minute timeout.
              val duration = now.toEpochMilliseconds() - sessionContext.sessionStartTime.toEpochMilliseconds() - totalPausedMillis - (5 * 60 * 1000L)

              sessionContext = SessionContext(
                sessionId = UUID.randomUUID().toString(),
                sessionStartTime = SystemTimeProvider.now(true),
                msSinceSessionStart = 0L
              )

              totalPausedMillis = 0L
              pausedAt = null

              sessionCount += 1

              logger.i("Session duration = $duration count = $sessionCount")
            }
          }

          AppLifecycle.FOREGROUND -> {
            // If there was no earlier background event, pausedAt is null and the pause counts as
            // 0.
            val pausePeriod = pausedAt?.let { SystemTimeProvider.now(true).toEpochMilliseconds() - it.toEpochMilliseconds() } ?: 0L
            totalPausedMillis += pausePeriod

            resumeJob?.cancel()
            // Cancelling the timer means only a pause longer than five minutes increments
            // sessionCount.
            pauseTimeoutJob?.cancel()

            resumeJob = scope.launch {
              delay(2_000L)

              // Example: start at 0, background at 10000, foreground at 13000; the pause is 3000,
              // and at 15000 msSinceSessionStart is 15000 - 0 - 3000 = 12000.
              sessionContext = SessionContext(
                sessionId = UUID.randomUUID().toString(),
                sessionStartTime = SystemTimeProvider.now(true),
                msSinceSessionStart = SystemTimeProvider.now(true).toEpochMilliseconds() - sessionContext.sessionStartTime.toEpochMilliseconds() - totalPausedMillis
              )
              // The pauses are already subtracted above, so clearing them keeps the next swap from
              // subtracting them twice.
              totalPausedMillis = 0L
            }
          }
        }
      }
    }
  }
}
