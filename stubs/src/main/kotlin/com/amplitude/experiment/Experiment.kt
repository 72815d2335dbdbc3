// Stand-in for Amplitude Experiment (com.amplitude:experiment-android-client), which no registry
// here serves. It fetches nothing and reports nothing: every flag reads as having no variant.
package com.amplitude.experiment

import android.app.Application
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

object Experiment {
    @JvmStatic
    fun initializeWithAmplitudeAnalytics(application: Application, apiKey: String, config: ExperimentConfig): ExperimentClient =
        DefaultExperimentClient()
}

class ExperimentConfig private constructor() {
    class Builder {
        fun fetchTimeoutMillis(fetchTimeoutMillis: Long) = this

        fun automaticExposureTracking(automaticExposureTracking: Boolean) = this

        fun fetchOnStart(fetchOnStart: Boolean?) = this

        fun build() = ExperimentConfig()
    }
}

/** A flag's value; null when the user is in no variant. */
class Variant(val value: String? = null)

interface ExperimentClient {
    fun start(): Future<ExperimentClient>

    fun fetch(): Future<ExperimentClient>

    fun variant(key: String): Variant
}

class DefaultExperimentClient : ExperimentClient {
    override fun start(): Future<ExperimentClient> = CompletableFuture.completedFuture(this)

    override fun fetch(): Future<ExperimentClient> = CompletableFuture.completedFuture(this)

    override fun variant(key: String): Variant = Variant()

    companion object {
        /** The fetch step: nothing to fetch. */
        @JvmStatic
        fun a(client: DefaultExperimentClient) = Unit

        /** The start step: nothing to start. */
        @JvmStatic
        fun b(client: DefaultExperimentClient) = Unit
    }
}
