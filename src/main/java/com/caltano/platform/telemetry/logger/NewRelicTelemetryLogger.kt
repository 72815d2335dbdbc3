/*
 * Turns log lines and analytics events into New Relic custom events, optionally gated by a feature
 * flag. Construction starts the SDK and records a start time. When the telemetry configuration
 * requires it, construction also launches a collector that keeps internalFeatureEnabled in step
 * with loggingEnabledChecker. Both log paths run their attributes through collapseAndCleanAttrs
 * before recordCustomEvent. User properties go to the SDK as attributes and to the superclass's
 * in-memory store.
 */
package com.caltano.platform.telemetry.logger

import co.touchlab.kermit.Severity
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.log.AnalyticsEvent
import com.caltano.platform.framework.log.InMemoryPropertiesLogger
import com.caltano.platform.framework.log.TelemetryLogger
import com.caltano.platform.telemetry.external.NewRelicNativeSdk
import com.caltano.platform.util.logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

class NewRelicTelemetryLogger(
    coroutineDispatcher: CoroutineDispatcher,
    val newRelicNativeSdk: NewRelicNativeSdk,
    val loggingEnabledChecker: LoggingEnabledChecker,
    appConfigurationProvider: AppConfigurationProvider,
) : InMemoryPropertiesLogger(coroutineDispatcher) {
    /**
     * Captured once at construction; SessionElapsedTimeMS on each event is measured from this
     * instant.
     */
    private val startTimeMillis = Clock.System.now().toEpochMilliseconds()
    /**
     * Reads the flag from the concrete AppConfigurationProviderImpl's telemetry configuration.
     */
    private val requiresInternalFlagCheck: Boolean =
        (appConfigurationProvider as AppConfigurationProviderImpl).telemetryConfiguration.requiresInternalFeatureFlagCheck
    /**
     * Seeded from the flow's current value, which may be null before any decision exists.
     */
    private var internalFeatureEnabled: Boolean? = loggingEnabledChecker.enabledFlow.value

    init {
        newRelicNativeSdk.startNewRelic()
        if (requiresInternalFlagCheck) {
            // Each emission overwrites internalFeatureEnabled, so isEnabled always sees the latest
            // value.
            CoroutineScope(coroutineDispatcher)
                .launch {
                    loggingEnabledChecker.enabledFlow.collect {
                        internalFeatureEnabled = it
                    }
                }
        }
    }

    /**
     * Adds message under "msg", overriding any "msg" attribute. It then drops empty values and any
     * key equal to "platform" in any case. Example: {Platform=android, a="", b=x} with "hi" gives
     * {b=x, msg=hi}.
     */
    private fun collapseAndCleanAttrs(
        message: String?,
        attrs: Map<String, String>,
    ): MutableMap<String, String> {
        val msgAttr = mutableMapOf<String, String>()
        message?.let { msgAttr["msg"] = it }
        val withMsg = attrs + msgAttr

        val onlyContent =
            withMsg.filter { (_, value) ->
                value.isNotEmpty()
            }

        return onlyContent
            .filter { (key, _) ->
                key.lowercase() != "platform"
            }.toMutableMap()
    }

    /**
     * Returns null while the flag is required but unknown; callers test only "== false", so null
     * still lets events through.
     */
    private fun isEnabled(): Boolean? =
        if (requiresInternalFlagCheck) {
            internalFeatureEnabled
        } else {
            true
        }

    override fun log(
        severity: TelemetryLogger.Severity,
        message: String,
        properties: Map<String, String>,
        throwable: Throwable?,
    ) {
        if (isEnabled() == false) return
        // The severity's string form becomes the event type, and the event name is left empty.
        val severityString = severity.toString()
        val attributes = collapseAndCleanAttrs(message, properties)
        newRelicNativeSdk.recordCustomEvent(severityString, "", LinkedHashMap<String, Any>(attributes))
    }

    override fun logEvent(event: AnalyticsEvent) {
        logEvent(
            event = event,
            screenNameOverride = null,
        )
    }

    override fun setUserProperty(
        key: String,
        value: String,
        overwrite: Boolean,
    ) {
        // Empty values are neither sent nor stored, only noted at debug level.
        if (value.isNotEmpty()) {
            newRelicNativeSdk.setAttribute(key, value)
            super.setUserProperty(key, value, overwrite)
        } else {
            logger.logBlock(Severity.Debug, "NewRelicTelemetryLogger", null) { "Property value for $key is empty" }
        }
    }

    override fun logEvent(
        event: AnalyticsEvent,
        screenNameOverride: String?,
    ) {
        if (isEnabled() == false) return
        val eventAttributes = properties + event.attributes
        val eventNonEmptyAttributes =
            eventAttributes.filter { (key, value) ->
                key.isNotEmpty() && value.isNotEmpty()
            }
        val nowMillis = Clock.System.now().toEpochMilliseconds()
        // Example: start 1000 ms, now 4500 ms gives SessionElapsedTimeMS "3500" and
        // ClientTimestamp "4500". These are added after filtering, so they override same-named
        // attributes.
        val elapsedSinceStart =
            mapOf(
                "SessionElapsedTimeMS" to "${nowMillis - startTimeMillis}",
                "ClientTimestamp" to "$nowMillis",
            )
        val allEventAttributes = eventNonEmptyAttributes + elapsedSinceStart

        val eventType = event.eventType.value
        // A null message adds no "msg" key, but "platform" keys and empty values are still
        // removed.
        val cleanedEventAttrs = collapseAndCleanAttrs(null, allEventAttributes)
        newRelicNativeSdk.recordCustomEvent(eventType, event.name, LinkedHashMap<String, Any>(cleanedEventAttrs))
    }

    /**
     * Breadcrumbs and spans are accepted and ignored.
     */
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
}
