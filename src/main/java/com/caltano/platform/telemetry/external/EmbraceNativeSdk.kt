/*
 * Declares, as an interface with no code, the Embrace operations the telemetry code calls, so
 * callers depend on this type while an implementation supplies the SDK. Every property map passed
 * here is String to String.
 */
package com.caltano.platform.telemetry.external

/** The Embrace session and crash SDK as the telemetry loggers use it. */
interface EmbraceNativeSdk {
    fun start()
    fun logBreadcrumb(breadcrumb: String)
    fun logInfo(message: String, properties: Map<String, String>)
    fun logWarning(message: String, properties: Map<String, String>)
    fun logError(throwable: Throwable, properties: Map<String, String>)
    fun startEvent(name: String, identifier: String, properties: Map<String, String>)
    fun endEvent(name: String, identifier: String, properties: Map<String, String>)
    fun endSession()
    fun setUserIdentifier(userIdentifier: String)
    fun addSessionProperty(key: String, value: String)
}
