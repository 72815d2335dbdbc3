/*
 * Forwards every telemetry call to each logger in the providers list, launching each fan-out on
 * its own coroutine so the caller returns at once. Analytics events are first enriched with the
 * current and previous screen names from the navigation tracker and with the session id and
 * elapsed time from the session interactor, then forwarded as an EventCopy. Because each call is a
 * separate launch, the order in which providers see calls depends on the dispatcher passed in.
 */
package com.caltano.platform.framework.log

import com.caltano.platform.framework.cache.Clearable
import com.caltano.platform.util.SystemTimeProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class DefaultSwiftlyLogger(
    coroutineDispatcher: CoroutineDispatcher,
    providers: List<TelemetryLogger>,
    private val sessionContextInteractor: DefaultSessionContextInteractor,
    private val screenNavigationTracker: ScreenNavigationTrackerImpl
) : Clearable, TelemetryLogger {
    private val telemetryLoggers = providers

    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope, so later calls still
     * reach the providers.
     */
    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatcher)

    override fun breadcrumb(breadcrumb: String) {
        scope.launch {
            telemetryLoggers.forEach { it.breadcrumb(breadcrumb) }
        }
    }

    /**
     * reset only launches work, so provider resets may still be running when clear returns.
     */
    override suspend fun clear() {
        reset()
    }

    override fun endSpan(event: String, identifier: String, properties: Map<String, String>) {
        scope.launch {
            telemetryLoggers.forEach { it.endSpan(event, identifier, properties) }
        }
    }

    override fun log(
        severity: TelemetryLogger.Severity,
        message: String,
        properties: Map<String, String>,
        throwable: Throwable?
    ) {
        scope.launch {
            telemetryLoggers.forEach { it.log(severity, message, properties, throwable) }
        }
    }

    override fun logEvent(event: AnalyticsEvent) {
        // A null override means the ScreenName attribute comes from the tracker's current screen.
        logEvent(event, null)
    }

    override fun reset() {
        scope.launch {
            telemetryLoggers.forEach { it.reset() }
        }
    }

    override fun setUserId(userId: String) {
        scope.launch {
            // setUserProperty starts its own coroutine, so the property fan-out and the setUserId
            // fan-out below run as separate jobs.
            setUserProperty("SwiftlyUserId", userId, overrideIfExists = true)
            telemetryLoggers.forEach { it.setUserId(userId) }
        }
    }

    override fun setUserProperty(key: String, value: String, overrideIfExists: Boolean) {
        // An empty key is dropped before anything is launched, so no provider ever sees it.
        if (key.isEmpty()) return
        scope.launch {
            telemetryLoggers.forEach { it.setUserProperty(key, value, overrideIfExists) }
        }
    }

    override fun startSpan(event: String, identifier: String, properties: Map<String, String>) {
        scope.launch {
            telemetryLoggers.forEach { it.startSpan(event, identifier, properties) }
        }
    }

    override fun logEvent(event: AnalyticsEvent, screenNameOverride: String?) {
        scope.launch {
            val baseName = event.name
            val baseAttrs = event.attrs
            val baseType = event.type

            // Enrich the event with screen and session context
            val screenStateFlow = screenNavigationTracker.state
            // A missing screen is reported as the string form of ScreenName.Unknown, so these
            // attributes are never null.
            val currentScreenName = (screenStateFlow.value.currentScreen ?: ScreenName.Unknown).toString()
            val previousScreenName = (screenStateFlow.value.previousScreen ?: ScreenName.Unknown).toString()
            val sessionContext = sessionContextInteractor.sessionContext
            // Elapsed time excludes paused time and is written back into the shared session
            // context: now 10,000 ms, start 4,000 ms and paused 1,500 ms give 4,500 ms.
            sessionContext.msSinceSessionStart =
                SystemTimeProvider.now(true)
                    .toEpochMilliseconds() - sessionContext.sessionStartTime.toEpochMilliseconds() - sessionContextInteractor.totalPausedMillis
            val currentSessionContext = sessionContextInteractor.sessionContext
            val sessionContextId = currentSessionContext.sessionId
            val sessionElapsedTime = currentSessionContext.msSinceSessionStart.toString()

            // Map plus lets the right side win, so these four keys replace any same-named
            // attributes already on the event, for example an event's own ScreenName.
            val enrichedAttrs = baseAttrs + mapOf(
                "SessionContextId" to sessionContextId,
                "SessionElapsedTimeMS" to sessionElapsedTime,
                "ScreenName" to (screenNameOverride ?: currentScreenName),
                "PreviousScreenName" to previousScreenName
            )
            val eventCopy = EventCopy(baseName, enrichedAttrs, baseType)

            telemetryLoggers.forEach { it.logEvent(eventCopy) }
        }
    }

    // Copy of an event carrying the enriched attributes.
    private class EventCopy(
        name: String,
        attrs: Map<String, String>,
        type: AnalyticsEventType
    ) :
        AnalyticsEvent(
            name = name,
            parameters = attrs,
            type = type
        ) {

        /**
         * Equality uses only name, attrs and type, matching the fields hashCode combines below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EventCopy) return false

            if (this.name != other.name) return false
            if (this.attrs != other.attrs) return false
            return this.type == other.type
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + attrs.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }

        override fun toString(): String =
            "EventCopy(name=$name, attrs=$attrs, type=$type)"
    }
}
