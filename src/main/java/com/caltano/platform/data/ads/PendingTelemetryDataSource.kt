package com.caltano.platform.data.ads

import kotlin.time.Duration

/**
 * The queue of ad telemetry events waiting to be uploaded: an upload checks a batch out, then
 * completes it or checks it back in; cleanup requeues what was left checked out and drops what
 * failed too often or is too old.
 */
interface PendingTelemetryDataSource {
    suspend fun checkInTelemetries(telemetryIds: Array<String>, tag: String)

    suspend fun completeTelemetries(telemetryIds: Array<String>, tag: String)

    suspend fun cleanUpAndRemoveFailedTelemetries(retentionPeriod: Duration)

    suspend fun countPendingTelemetries(): Long

    suspend fun checkoutTelemetries(telemetryIds: Set<String>, tag: String, threshold: Long): List<AdsPendingTelemetry>

    /** One queued event as a checkout reads it. */
    data class AdsPendingTelemetry(
        val impressionId: String,
        val timeStamp: Long,
        val tenantId: String,
        val appInstallId: String,
        val userId: String,
        val eventName: String,
        val payload: Map<String, String>,
    )
}
