package com.caltano.platform.data.ads

import app.data.callbacks.CheckInTelemetryTransaction
import app.data.callbacks.CompleteTelemetryTransaction
import app.data.callbacks.PendingTelemetryCleanupTransaction
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext

/**
 * Serializes every call into sharedDb onto one dedicated thread, so callers may use it from any
 * coroutine.
 */
class DefaultPendingTelemetryDataSource(
    private val sharedDb: PendingTelemetrySharedDb,
) {

    // All database work runs on one dedicated thread.
    @OptIn(ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class)
    private val dispatcher: CoroutineContext = newSingleThreadContext("ads_db")

    @OptIn(DelicateCoroutinesApi::class)
    private val scope = CoroutineScope(dispatcher)

    suspend fun checkInTelemetries(telemetryIds: Array<String>, tag: String) {
        // Switching to the single-thread dispatcher runs this after any earlier call has finished
        // on that thread; the caller suspends until it completes.
        return withContext(dispatcher) {
            sharedDb.perform {
                transaction(
                    body = CheckInTelemetryTransaction(
                        database = this,
                        tag = tag,
                        ids = telemetryIds,
                    )
                )
            }
        }
    }

    suspend fun completeTelemetries(telemetryIds: Array<String>, tag: String) {
        return withContext(dispatcher) {
            sharedDb.perform {
                transaction(
                    body = CompleteTelemetryTransaction(
                        db = this,
                        ids = telemetryIds,
                        tag = tag,
                    )
                )
            }
        }
    }

    /**
     * The cutoff is passed through as cutoffDate with no unit conversion.
     */
    suspend fun cleanUpAndRemoveFailedTelemetries(cutoff: Long) {
        return withContext(dispatcher) {
            sharedDb.perform {
                transaction(
                    body = PendingTelemetryCleanupTransaction(
                        db = this,
                        cutoffDate = cutoff,
                    )
                )
            }
        }
    }

    /**
     * Reads on the same thread as the writes, so it cannot overlap a write issued through this
     * class.
     */
    suspend fun countPendingTelemetries(): Long {
        return withContext(dispatcher) {
            sharedDb.perform {
                pendingTelemetryQueries
                    .countCheckedInTelemetries()
                    .executeAsOne()
            }
        }
    }

    suspend fun checkoutTelemetries(
        telemetryIds: Set<String>,
        tag: String,
        threshold: Long,
    ): List<PendingTelemetry> {
        return withContext(dispatcher) {
            // The block comes from checkoutTelemetriesBlock rather than an inline lambda; its list
            // is returned unchanged.
            sharedDb.perform(
                checkoutTelemetriesBlock(
                    telemetryIds = telemetryIds,
                    tag = tag,
                    threshold = threshold,
                )
            )
        }
    }

    companion object
}
