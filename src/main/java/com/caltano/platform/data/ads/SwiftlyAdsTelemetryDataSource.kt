/*
 * Declares one suspend upload per ad telemetry event kind. Each takes a list of that kind and
 * answers with the shared KxsAdsTelemetryResponse. The companion exposes a process-wide instance
 * built from AdsTelemetryDataSourceFactory.
 */
package com.caltano.platform.data.ads

import app.data.callbacks.AdsTelemetryDataSourceFactory
import com.caltano.platform.data.ads.models.KxsAdRequestTelemetryEvent
import com.caltano.platform.data.ads.models.KxsAdsClickedTelemetryEvent
import com.caltano.platform.data.ads.models.KxsAdsImpressedTelemetryEvent
import com.caltano.platform.data.ads.models.KxsAdsImpressionTelemetryEvent
import com.caltano.platform.data.ads.models.KxsAdsLoadTelemetryEvent
import com.caltano.platform.data.ads.models.KxsAdsReceivedTelemetryEvent
import com.caltano.platform.data.ads.models.KxsAdsTelemetryResponse

/**
 * Uploads batches of ad telemetry events, one kind a call. The SDK's start sets up the one instance.
 */
internal interface SwiftlyAdsTelemetryDataSource {
    suspend fun uploadAdClickedTelemetryEvents(events: List<KxsAdsClickedTelemetryEvent>): KxsAdsTelemetryResponse

    suspend fun uploadAdImpressedTelemetryEvents(events: List<KxsAdsImpressedTelemetryEvent>): KxsAdsTelemetryResponse

    suspend fun uploadAdLoadTelemetryEvents(events: List<KxsAdsLoadTelemetryEvent>): KxsAdsTelemetryResponse

    suspend fun uploadInteractionTelemetryEvents(events: List<KxsAdsImpressionTelemetryEvent>): KxsAdsTelemetryResponse

    suspend fun uploadReceivedTelemetryEvents(events: List<KxsAdsReceivedTelemetryEvent>): KxsAdsTelemetryResponse

    suspend fun uploadRequestedTelemetryEvents(events: List<KxsAdRequestTelemetryEvent>): KxsAdsTelemetryResponse

    /**
     * Kotlin's default lazy is synchronized, so concurrent first accesses run the factory once.
     */
    companion object {
        /**
         * Created on first use through the factory; later calls return the same object.
         */
        val instance: SwiftlyAdsTelemetryDataSource by lazy {
            // If the factory's object does not implement this interface, the cast throws
            // ClassCastException on access. Because lazy caches no failed result, a later access
            // calls the factory again.
            AdsTelemetryDataSourceFactory().invoke() as SwiftlyAdsTelemetryDataSource
        }
    }
}
