/*
 * Sends analytics events and user identity to BrimeLio through the AndroidBrimeLioNativeSdk
 * wrapper. Construction builds a BrimeLio client when the wrapper has an sdkConfig and stores it
 * back on the wrapper. Events merge the in-memory properties with the event's own attributes.
 * Plain logs, breadcrumbs and spans do nothing.
 */
package com.caltano.platform.telemetry.logger

import com.brimelio.android.BrimeLio
import com.caltano.platform.app.external.AndroidBrimeLioNativeSdk
import com.caltano.platform.framework.log.AnalyticsEvent
import com.caltano.platform.framework.log.InMemoryPropertiesLogger
import com.caltano.platform.framework.log.TelemetryLogger
import kotlinx.coroutines.CoroutineDispatcher

class BrimeLioTelemetryLogger(
    coroutineDispatcher: CoroutineDispatcher,
    private val brimeLioNativeSdk: AndroidBrimeLioNativeSdk,
) : InMemoryPropertiesLogger(coroutineDispatcher) {
    init {
        // When sdkConfig is null, nothing is built or assigned here. setUserId reads brimeLio
        // straight from the wrapper, so it relies on that field being set.
        brimeLioNativeSdk.sdkConfig?.let { sdkConfig ->
            val config =
                BrimeLio
                    .Builder(brimeLioNativeSdk.app, sdkConfig.key, sdkConfig.host)
                    .captureApplicationLifecycleEvents()
                    .captureDeepLinks()
                    .build()
            brimeLioNativeSdk.brimeLio = config
        }
    }

    override fun logEvent(
        event: AnalyticsEvent,
        screenNameOverride: String?,
    ) {
        // With Map plus, the right side wins on a duplicate key: properties {a=1} with attributes
        // {a=2} gives a=2.
        val allEventAttributes = properties + event.attributes
        // Entries whose key or value is empty are dropped before capture.
        val eventNonEmptyAttributes =
            allEventAttributes.filter { (key, value) ->
                key.isNotEmpty() && value.isNotEmpty()
            }
        // screenNameOverride is not used; only the event name and the filtered attributes are
        // sent.
        brimeLioNativeSdk.capture(event.name, LinkedHashMap(eventNonEmptyAttributes))
    }

    override fun setUserId(userId: String) {
        // An empty id skips identify entirely.
        if (userId.isNotEmpty()) {
            brimeLioNativeSdk.brimeLio.identify(userId, null)
        }
    }

    override fun setUserProperty(
        key: String,
        value: String,
        overwrite: Boolean,
    ) {
        super.setUserProperty(key, value, overwrite)
        // The whole properties map, read after the superclass call, is sent on each call, not just
        // the changed key.
        brimeLioNativeSdk.identify(LinkedHashMap(properties))
    }

    /**
     * Passes a null screenNameOverride, which the two-argument version ignores anyway.
     */
    override fun logEvent(event: AnalyticsEvent) {
        logEvent(
            event = event,
            screenNameOverride = null,
        )
    }

    override fun breadcrumb(breadcrumb: String) = Unit

    override fun startSpan(
        event: String,
        identifier: String,
        properties: Map<String, String>,
    ) = Unit

    override fun endSpan(
        event: String,
        identifier: String,
        properties: Map<String, String>,
    ) = Unit

    /**
     * Plain log lines are dropped; only analytics events reach BrimeLio.
     */
    override fun log(
        severity: TelemetryLogger.Severity,
        message: String,
        properties: Map<String, String>,
        throwable: Throwable?,
    ) = Unit
}
