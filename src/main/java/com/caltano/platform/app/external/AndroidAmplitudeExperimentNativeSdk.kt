/*
 * Initializes the Amplitude Experiment client with Amplitude Analytics, then serves flag variants
 * from it and refetches them on demand. start must succeed first; until then getVariant returns
 * null and refresh does nothing. Failures in either suspend function are logged, not thrown.
 */
package com.caltano.platform.app.external

import com.amplitude.experiment.Experiment
import com.amplitude.experiment.ExperimentClient
import com.amplitude.experiment.ExperimentConfig
import com.caltano.platform.framework.config.AmplitudeSdkConfig
import com.caltano.platform.framework.config.SwiftlyBuildType
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.telemetry.external.KmpVariant
import com.caltano.platform.util.logger
import android.app.Application
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.Future
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AndroidAmplitudeExperimentNativeSdk(
    private val application: Application,
    private val config: AmplitudeSdkConfig,
    private val dispatcher: CoroutineDispatcher,
) {
    private var experimentClient: ExperimentClient? = null

    /**
     * Null when there is no client or the variant has no value; otherwise the value string is
     * wrapped in KmpVariant.
     */
    fun getVariant(key: String): KmpVariant? = experimentClient?.variant(key)?.value?.let(::KmpVariant)

    suspend fun refresh() {
        withContext(dispatcher) {
            // The fetch future is awaited on the dispatcher; a successful result is discarded and
            // only an error is acted on.
            experimentClient?.fetch()?.awaitSafely()?.doOnError {
                logger.e(it) { "Amplitude Experiment Client failed to refresh" }
            }
        }
    }

    suspend fun start(buildType: SwiftlyBuildType) {
        withContext(dispatcher) {
            // A configured key wins; otherwise ALPHA, BETA and DEBUG builds share one fallback key
            // and every other build type uses the second.
            val key = config.key
                ?: when (buildType) {
                    SwiftlyBuildType.ALPHA,
                    SwiftlyBuildType.BETA,
                    SwiftlyBuildType.DEBUG,
                    -> "YOUR_EXPERIMENT_DEPLOYMENT_KEY_A"
                    else -> "YOUR_EXPERIMENT_DEPLOYMENT_KEY_B"
                }
            Experiment.initializeWithAmplitudeAnalytics(
                application,
                key,
                ExperimentConfig.Builder()
                    .fetchTimeoutMillis(10000)
                    .automaticExposureTracking(true)
                    .fetchOnStart(true)
                    .build(),
            ).start().awaitSafely().doOnSuccess {
                experimentClient = it
            }.doOnError {
                logger.e(it) { "Amplitude Experiment Client failed to start" }
            }
        }
    }

    /**
     * Blocks on the future and wraps its result, or the exception it fails with, in an [Outcome].
     */
    private suspend fun <T> Future<T>.awaitSafely(): Outcome<T, Exception> = suspendCoroutine { continuation ->
        try {
            // get() blocks the current thread, which is a dispatcher thread here because both
            // callers wrap the call in withContext.
            continuation.resume(Outcome.Success(get()))
        } catch (e: Exception) {
            continuation.resume(Outcome.Error(e))
        }
    }
}
