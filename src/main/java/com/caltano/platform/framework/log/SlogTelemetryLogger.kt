/*
 * Sends telemetry to the shared logger rather than to an analytics backend. Messages and events
 * are logged immediately, while span bookkeeping runs in coroutines on the given dispatcher.
 * startSpan stores a start instant under a key made from the event and identifier. endSpan must
 * pass the same two strings to find that instant, log the elapsed milliseconds and drop the entry.
 */
package com.caltano.platform.framework.log

import com.caltano.platform.util.logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class SlogTelemetryLogger(
    dispatcher: CoroutineDispatcher,
) : TelemetryLogger {
    private val scope = CoroutineScope(dispatcher)

    // Span start times keyed by "event:identifier"
    private val spanStarts = mutableMapOf<String, Instant>()

    override fun breadcrumb(breadcrumb: String) {
        logger.i { "BC: $breadcrumb" }
    }

    override fun endSpan(event: String, identifier: String, properties: Map<String, String>) {
        logger.i(tag = "Timing") {
            "Ending span $event $identifier $properties"
        }
        // Taken before launching so the duration reflects the time of the call; a start at 1000 ms
        // and an end at 1250 ms logs 250 ms.
        val end = Clock.System.now()
        scope.launch {
            val start = spanStarts["$event:$identifier"]
            if (start != null) {
                val duration = end.toEpochMilliseconds() - start.toEpochMilliseconds()
                logger.i(tag = "Timing") { "Calculated span $event $identifier $properties: $duration ms" }
            } else {
                logger.i(tag = "Timing") { "Calculated span $event $identifier $properties: duration not found" }
            }
            // Ending the same span twice reports no duration the second time.
            spanStarts.remove("$event:$identifier")
        }
    }

    override fun log(
        severity: TelemetryLogger.Severity,
        message: String,
        properties: Map<String, String>,
        e: Throwable?,
    ) {
        // Properties are not written, and any severity without a throwable logs at info.
        if (e != null) {
            logger.e(e) { "TM: $severity $message" }
        } else {
            logger.i { "TM: $severity $message" }
        }
    }

    /**
     * screenNameOverride is ignored.
     */
    override fun logEvent(event: AnalyticsEvent, screenNameOverride: String?) {
        logger.i { "Logging Analytics $event" }
    }

    override fun startSpan(event: String, identifier: String, properties: Map<String, String>) {
        logger.i(tag = "Timing") {
            "Starting span $event $identifier $properties"
        }
        val start = Clock.System.now()
        scope.launch {
            // A repeated start under the same key replaces the earlier instant.
            spanStarts["$event:$identifier"] = start
        }
    }

    override fun logEvent(event: AnalyticsEvent) {
        logEvent(event, null)
    }

    /**
     * Reset, user id and user properties do nothing here.
     */
    override fun reset() {}
    override fun setUserId(userId: String) {}
    override fun setUserProperty(key: String, value: String, overrideIfExists: Boolean) {}
}
