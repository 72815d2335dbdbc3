/*
 * Serves remote config values by reading Amplitude Experiment variants from the native SDK and
 * parsing their string values into typed results. The getters only read; start launches the SDK on
 * the injected dispatcher and then keeps a single loop that refreshes it periodically.
 */
package com.caltano.platform.telemetry.external

import app.data.callbacks.ScopeFactory
import com.caltano.platform.app.external.AndroidAmplitudeExperimentNativeSdk
import com.caltano.platform.framework.config.RemoteConfigSource
import com.caltano.platform.framework.config.SwiftlyBuildType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DefaultAmplitudeRemoteConfigSource(
    private val nativeSdk: AndroidAmplitudeExperimentNativeSdk,
    coroutineDispatcher: CoroutineDispatcher,
) : RemoteConfigSource {

    private val scope: CoroutineScope = ScopeFactory.createScope(coroutineDispatcher)
    private var refreshJob: Job? = null

    override fun getBooleanOrNull(key: String): Boolean? {
        // The strict parse accepts only "true" or "false" exactly, so "TRUE" or "1" gives null.
        return nativeSdk.getVariant(key)?.value?.toBooleanStrictOrNull()
    }

    override fun getDoubleOrNull(key: String): Double? {
        // Each getter returns null when the variant is missing, has no value, or fails to parse.
        return nativeSdk.getVariant(key)?.value?.toDoubleOrNull()
    }

    override fun getIntOrNull(key: String): Int? {
        return nativeSdk.getVariant(key)?.value?.toIntOrNull()
    }

    override fun getLongOrNull(key: String): Long? {
        return nativeSdk.getVariant(key)?.value?.toLongOrNull()
    }

    override fun getStringOrNull(key: String): String? {
        return nativeSdk.getVariant(key)?.value
    }

    fun start(buildType: SwiftlyBuildType) {
        scope.launch {
            nativeSdk.start(buildType)
            val refreshDelayInMillis = when (buildType) {
                // Prod refreshes every 21,600,000 ms (6 h); every other build type refreshes every
                // 60,000 ms (1 min).
                SwiftlyBuildType.PROD -> 21_600_000L // 6hr
                else -> 60_000L
            }
            // Cancelling the previous loop keeps repeated start calls from stacking refresh loops.
            refreshJob?.cancel()
            refreshJob = scope.launch {
                // The first refresh waits one full interval after the SDK's start call returns.
                delay(refreshDelayInMillis)
                while (isActive) {
                    nativeSdk.refresh()
                    delay(refreshDelayInMillis)
                }
            }
        }
    }
}
