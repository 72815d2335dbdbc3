/*
 * Turns analytics events into SwiftlyEvent records and hands them to an EventBatcher, merging in
 * the properties kept by the base InMemoryPropertiesLogger. The init block starts two coroutines
 * on the given dispatcher. One flushes the batcher each time the app goes to the background. The
 * other runs only when the configuration asks for a feature-flag check: it enables or stops the
 * batcher as the flag flow changes, and caches the latest value for logEvent. Spans, log messages
 * and breadcrumbs are ignored.
 */
package com.caltano.platform.telemetry.logger

import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.log.AnalyticsEvent
import com.caltano.platform.framework.log.InMemoryPropertiesLogger
import com.caltano.platform.framework.log.TelemetryLogger
import com.caltano.platform.telemetry.logger.batcher.EventBatcher
import com.caltano.platform.telemetry.logger.model.SwiftlyEvent
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import com.caltano.platform.util.AppLifecycle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SwiftlyEventTelemetryLogger(
    coroutineDispatcher: CoroutineDispatcher,
    private val eventBatcher: EventBatcher,
    private val appLifecycleMonitor: AndroidAppLifecycleMonitor,
    private val loggingEnabledChecker: LoggingEnabledChecker,
    appConfigurationProvider: AppConfigurationProvider,
) : InMemoryPropertiesLogger(coroutineDispatcher) {
    /**
     * Requires the provider to be an AppConfigurationProviderImpl, because any other
     * implementation fails this cast during construction.
     */
    private val requiresInternalFeatureFlagCheck =
        (appConfigurationProvider as AppConfigurationProviderImpl)
            .telemetryConfiguration.requiresInternalFeatureFlagCheck

    /**
     * Seeded from the flow's current value so logEvent can gate events before the collector's
     * first emission arrives.
     */
    private var loggingEnabledPrefetched = loggingEnabledChecker.enabledFlow.value

    init {
        val scope = CoroutineScope(coroutineDispatcher)

        scope.launch {
            appLifecycleMonitor.lifecycle.collect {
                if (it == AppLifecycle.BACKGROUND) eventBatcher.flush()
            }
        }

        if (requiresInternalFeatureFlagCheck) {
            scope.launch {
                loggingEnabledChecker.enabledFlow.collect {
                    if (it == true) {
                        eventBatcher.enable()
                    } else {
                        eventBatcher.stop()
                    }
                    // Cached after the batcher has been switched, so logEvent drops events only
                    // while the flag is explicitly false.
                    loggingEnabledPrefetched = it
                }
            }
        } else {
            // With no flag check the batcher stays enabled for the logger's lifetime.
            eventBatcher.enable()
        }
    }

    /**
     * Passes a null screen override; the two-argument overload ignores that argument.
     */
    override fun logEvent(event: AnalyticsEvent) = logEvent(event, null)

    override fun startSpan(
        event: String,
        identifier: String,
        properties: Map<String, String>,
    ) {
    }

    override fun endSpan(
        event: String,
        identifier: String,
        properties: Map<String, String>,
    ) {
    }

    override fun log(
        severity: TelemetryLogger.Severity,
        message: String,
        properties: Map<String, String>,
        throwable: Throwable?,
    ) {
    }

    override fun breadcrumb(breadcrumb: String) {
    }

    override fun reset() {
        // Pending events are flushed before the base reset runs.
        eventBatcher.flush()
        super.reset()
    }

    override fun logEvent(
        event: AnalyticsEvent,
        screenNameOverride: String?,
    ) {
        if (requiresInternalFeatureFlagCheck && loggingEnabledPrefetched == false) {
            return
        }
        // Kotlin's map plus lets the logger's properties win on duplicate keys, so event {a=1}
        // with properties {a=2} yields a=2.
        eventBatcher.add(
            SwiftlyEvent(
                event.eventName,
                event.eventProperties + properties,
            ),
        )
    }
}
