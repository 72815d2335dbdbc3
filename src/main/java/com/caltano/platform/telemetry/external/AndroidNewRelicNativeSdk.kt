/*
 * Forwards custom events and attributes to the New Relic Android agent, gated by config.isEnabled.
 * When that flag is false, each method logs a line and returns without calling the agent.
 * startNewRelic first switches off a set of automatic agent features and then starts the agent
 * with config.key and the application.
 */
package com.caltano.platform.telemetry.external

import co.touchlab.kermit.Severity
import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic
import com.caltano.platform.framework.config.NewRelicSdkConfig
import com.caltano.platform.util.logger
import android.app.Application

class AndroidNewRelicNativeSdk(
    private val applicationContext: Application,
    private val config: NewRelicSdkConfig,
) : NewRelicNativeSdk {

    override fun recordCustomEvent(
        type: String,
        category: String,
        attributes: LinkedHashMap<String, Any>,
    ) {
        // The check runs on every call, so events and attributes are dropped rather than queued
        // while the config flag is false.
        if (!config.isEnabled) {
            logger.i { "recordCustomEvent: New Relic is disabled." }
            return
        }

        NewRelic.recordCustomEvent(type, category, attributes)
    }

    override fun setAttribute(attrName: String, attrValue: String) {
        if (!config.isEnabled) {
            logger.i { "setAttribute: New Relic is disabled." }
            return
        }

        NewRelic.setAttribute(attrName, attrValue)
    }

    /**
     * The disable switch is logged as a warning here, not as info, because it stops the agent from
     * starting at all.
     */
    override fun startNewRelic() {
        if (!config.isEnabled) {
            logger.w { "startNewRelic: New Relic is disabled." }
            return
        }

        // Features are disabled before start, so the agent starts with only the features not
        // listed here.
        NewRelic.disableFeature(FeatureFlag.CrashReporting)
        NewRelic.disableFeature(FeatureFlag.HttpResponseBodyCapture)
        NewRelic.disableFeature(FeatureFlag.InteractionTracing)
        NewRelic.disableFeature(FeatureFlag.DefaultInteractions)
        NewRelic.disableFeature(FeatureFlag.NetworkRequests)
        NewRelic.disableFeature(FeatureFlag.NetworkErrorRequests)
        NewRelic.disableFeature(FeatureFlag.HandledExceptions)
        NewRelic.disableFeature(FeatureFlag.InteractionTracing)
        NewRelic.disableFeature(FeatureFlag.DistributedTracing)
        NewRelic.disableFeature(FeatureFlag.NativeReporting)
        NewRelic.disableFeature(FeatureFlag.AppStartMetrics)

        NewRelic.withApplicationToken(config.key).start(applicationContext)
    }
}
