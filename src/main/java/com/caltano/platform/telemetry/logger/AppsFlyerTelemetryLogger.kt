/*
 * Sends analytics events to AppsFlyer and does nothing with logs, spans, breadcrumbs, reset or
 * user identity. User properties are only kept by the in-memory superclass, and this class never
 * passes them to AppsFlyer.
 */
package com.caltano.platform.telemetry.logger

import com.appsflyer.AppsFlyerLib
import com.caltano.platform.app.external.AndroidAppsFlyerNativeSdk
import com.caltano.platform.framework.log.AnalyticsEvent
import com.caltano.platform.framework.log.InMemoryPropertiesLogger
import com.caltano.platform.framework.log.TelemetryLogger
import kotlinx.coroutines.CoroutineDispatcher

class AppsFlyerTelemetryLogger(
    coroutineDispatcher: CoroutineDispatcher,
    val appsFlyerSdk: AndroidAppsFlyerNativeSdk,
) : InMemoryPropertiesLogger(coroutineDispatcher) {

    override fun log(
        severity: TelemetryLogger.Severity,
        message: String,
        properties: Map<String, String>,
        e: Throwable?
    ) {
        // no-op
    }

    override fun startSpan(event: String, identifier: String, properties: Map<String, String>) {
        // no-op
    }

    override fun endSpan(event: String, identifier: String, properties: Map<String, String>) {
        // no-op
    }

    override fun breadcrumb(breadcrumb: String) {
        // no-op
    }

    override fun reset() {
        // no-op
    }

    /**
     * The user id is neither sent to AppsFlyer nor stored by this override.
     */
    override fun setUserId(userId: String) {
        // no-op
    }

    override fun setUserProperty(key: String, value: String, overrideIfExists: Boolean) {
        // only cached in memory
        super.setUserProperty(key, value, overrideIfExists)
    }

    /**
     * screenNameOverride is ignored. Event properties are passed as the event values, together
     * with the context from appsFlyerSdk.
     */
    override fun logEvent(event: AnalyticsEvent, screenNameOverride: String?) {
        // This uses the process-wide AppsFlyerLib instance rather than an object held by
        // appsFlyerSdk. No error handling surrounds the call, so any exception propagates to the
        // caller.
        AppsFlyerLib.getInstance().logEvent(appsFlyerSdk.applicationContext, event.name, event.properties)
    }

    override fun logEvent(event: AnalyticsEvent) {
        // Delegates with a null override, which the two-argument version ignores anyway.
        logEvent(event = event, screenNameOverride = null)
    }
}
