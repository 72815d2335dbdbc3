/*
 * Maps the telemetry interface onto the Embrace SDK call by call. Logs become Embrace log messages
 * chosen by severity, and spans become Embrace events keyed by name and identifier. Breadcrumbs,
 * the user id and user properties go to the matching Embrace calls, and analytics events are sent
 * as info logs. Unlike the other loggers here, it keeps no in-memory property cache.
 */
package com.caltano.platform.telemetry.logger

import com.caltano.platform.framework.log.AnalyticsEvent
import com.caltano.platform.framework.log.TelemetryLogger
import com.caltano.platform.telemetry.external.EmbraceNativeSdk

class EmbraceTelemetryLogger(
    val embraceSdk: EmbraceNativeSdk
) : TelemetryLogger {

    override fun log(
        severity: TelemetryLogger.Severity,
        message: String,
        properties: Map<String, String>,
        e: Throwable?
    ) {
        // VERBOSE and DEBUG are dropped. For ERROR and FATAL, a present e is sent instead of the
        // message, so the message text is not forwarded. Without e, the message is wrapped in a
        // new RuntimeException.
        when (severity) {
            TelemetryLogger.Severity.VERBOSE, TelemetryLogger.Severity.DEBUG -> {
                // no-op
            }

            TelemetryLogger.Severity.INFO -> embraceSdk.logInfo(
                message = message,
                properties = properties
            )

            TelemetryLogger.Severity.WARNING -> embraceSdk.logWarning(
                message = message,
                properties = properties
            )

            TelemetryLogger.Severity.ERROR, TelemetryLogger.Severity.FATAL -> embraceSdk.logError(
                throwable = e ?: RuntimeException(message),
                properties = properties
            )
        }
    }

    override fun startSpan(event: String, identifier: String, properties: Map<String, String>) {
        embraceSdk.startEvent(name = event, identifier = identifier, properties = properties)
    }

    override fun endSpan(event: String, identifier: String, properties: Map<String, String>) {
        embraceSdk.endEvent(name = event, identifier = identifier, properties = properties)
    }

    override fun breadcrumb(breadcrumb: String) {
        embraceSdk.logBreadcrumb(breadcrumb)
    }

    override fun reset() {
        // Reset maps to ending the Embrace session; the user id and session properties are not
        // cleared here.
        embraceSdk.endSession()
    }

    override fun setUserId(userId: String) {
        embraceSdk.setUserIdentifier(userId)
    }

    override fun setUserProperty(key: String, value: String, overrideIfExists: Boolean) {
        // overrideIfExists is ignored, and the pair is attached as a session property.
        embraceSdk.addSessionProperty(key, value)
    }

    override fun logEvent(event: AnalyticsEvent, screenNameOverride: String?) {
        embraceSdk.logInfo(message = event.name, properties = event.properties)
    }

    override fun logEvent(event: AnalyticsEvent) {
        logEvent(event = event, screenNameOverride = null)
    }
}
