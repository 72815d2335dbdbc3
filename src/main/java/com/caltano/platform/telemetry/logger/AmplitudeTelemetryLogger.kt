/*
 * Forwards user identity, user properties and analytics events to the Amplitude SDK, and drops
 * logs, spans and breadcrumbs. Every call goes through the nullable amplitudeSdk.amplitude handle.
 * While that handle is null, each call does nothing and nothing is queued. A user property takes a
 * two-step path: the superclass stores the pair first, then the whole stored map is sent to
 * Amplitude as one Identify.
 */
package com.caltano.platform.telemetry.logger

import com.amplitude.core.events.Identify
import com.caltano.platform.app.external.AndroidAmplitudeNativeSdk
import com.caltano.platform.framework.log.AnalyticsEvent
import com.caltano.platform.framework.log.InMemoryPropertiesLogger
import com.caltano.platform.framework.log.TelemetryLogger
import kotlinx.coroutines.CoroutineDispatcher

class AmplitudeTelemetryLogger(
    coroutineDispatcher: CoroutineDispatcher,
    val amplitudeSdk: AndroidAmplitudeNativeSdk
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
        amplitudeSdk.amplitude?.reset()
    }

    override fun setUserId(userId: String) {
        amplitudeSdk.amplitude?.setUserId(userId)
    }

    override fun setUserProperty(key: String, value: String, overrideIfExists: Boolean) {
        // This must run before properties is read, otherwise the new key would be missing from the
        // Identify built below.
        super.setUserProperty(key, value, overrideIfExists)
        // retrieve properties from the cache and set them at once
        val cachedProperties = properties
        amplitudeSdk.amplitude?.let { amplitude ->
            val identify = Identify()
            for ((propertyKey, propertyValue) in cachedProperties) {
                // Entries whose value is null produce no set operation on the Identify.
                if (propertyValue != null) {
                    identify.set(propertyKey, propertyValue)
                }
            }
            amplitude.identify(identify)
        }
    }

    override fun logEvent(event: AnalyticsEvent, screenNameOverride: String?) {
        // screenNameOverride is not used here; only the event name and its properties are tracked.
        amplitudeSdk.amplitude?.track(
            eventType = event.name,
            eventProperties = event.properties
        )
    }

    override fun logEvent(event: AnalyticsEvent) {
        logEvent(event = event, screenNameOverride = null)
    }
}
