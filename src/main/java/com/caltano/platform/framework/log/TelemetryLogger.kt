package com.caltano.platform.framework.log

/** A sink for the app's telemetry: log lines, analytics events, spans and user properties. */
interface TelemetryLogger {
    enum class Severity { VERBOSE, DEBUG, INFO, WARNING, ERROR, FATAL }

    fun breadcrumb(breadcrumb: String)

    fun startSpan(event: String, identifier: String, properties: Map<String, String> = emptyMap())

    fun endSpan(event: String, identifier: String, properties: Map<String, String> = emptyMap())

    fun log(
        severity: Severity,
        message: String,
        properties: Map<String, String> = emptyMap(),
        throwable: Throwable? = null,
    )

    fun log(severity: Severity, message: String, throwable: Throwable?) = log(severity, message, emptyMap(), throwable)

    fun logEvent(event: AnalyticsEvent)

    /** Logs [event]; [screenNameOverride], when given, is reported as its screen. */
    fun logEvent(event: AnalyticsEvent, screenNameOverride: String?)

    fun reset()

    fun setUserId(userId: String)

    fun setUserProperty(key: String, value: String, overrideIfExists: Boolean = true)
}
