package com.caltano.platform.data.ads

import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlinx.datetime.Instant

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

    suspend fun checkoutTelemetries(telemetryIds: Set<String>, tag: String, threshold: Long): List<PendingTelemetry>

    companion object {
        /** Events older than this are dropped before an upload. */
        val CLEAN_UP_THRESHOLD: Duration = 7.days

        /** The most events one upload call takes. */
        const val BATCH_SIZE: Long = 100
    }
}

/** One queued event as a checkout reads it: [id] is its impression id, [attributes] its payload. */
data class PendingTelemetry(
    val id: String,
    val timeStamp: Instant,
    val tenantId: String,
    val appInstallId: String,
    val userId: String,
    val eventName: String,
    val attributes: Map<String, String>,
)
