/*
 * Keeps a queue of pending ad telemetry events in a shared database and runs all its database work
 * on one dedicated thread. The suspending methods switch to that thread with withContext and do
 * their work inside sharedDb.perform, mostly as one transaction built from a callable transaction
 * object. The insert method instead launches a coroutine on a private scope and returns at once,
 * so callers never see whether it worked. Events are checked in, checked out and completed, and
 * failed ones are removed after a retention period.
 */
package com.caltano.platform.data.ads

import app.data.callbacks.AdsTelemetryInsertTransaction
import app.data.callbacks.CheckInTelemetryTransaction
import app.data.callbacks.CompleteTelemetryTransaction
import app.data.callbacks.PendingTelemetryCleanupTransaction
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant

class DefaultPendingTelemetryDataSource internal constructor(
    private val sharedDb: PendingTelemetrySharedDb,
) : PendingTelemetryDataSource {

    // All database work runs on one dedicated thread.
    @OptIn(ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class)
    private val dispatcher: CoroutineContext = newSingleThreadContext("ads_db")

    /**
     * The scope uses the same single thread. SupervisorJob keeps one failed insert from cancelling
     * later ones, and the empty exception handler drops any error, so a failed insert disappears
     * silently.
     */
    @OptIn(DelicateCoroutinesApi::class)
    private val scope = CoroutineScope(dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    override suspend fun checkInTelemetries(telemetryIds: Array<String>, tag: String) {
        // Using the dispatcher the launched inserts also use keeps this work on that same single
        // thread.
        return withContext(dispatcher) {
            sharedDb.perform { db ->
                db.transaction { CheckInTelemetryTransaction(db, telemetryIds, tag)(this) }
            }
        }
    }

    override suspend fun completeTelemetries(telemetryIds: Array<String>, tag: String) {
        return withContext(dispatcher) {
            sharedDb.perform { db ->
                db.transaction { CompleteTelemetryTransaction(db, telemetryIds, tag)(this) }
            }
        }
    }

    override suspend fun cleanUpAndRemoveFailedTelemetries(retentionPeriod: Duration) {
        return withContext(dispatcher) {
            sharedDb.perform { db ->
                db.transaction { PendingTelemetryCleanupTransaction(db, retentionPeriod)(this) }
            }
        }
    }

    /**
     * Counts only the rows the query selects as checked in, with no surrounding transaction.
     */
    override suspend fun countPendingTelemetries(): Long {
        return withContext(dispatcher) {
            sharedDb.perform { db ->
                db.pendingTelemetryQueries
                    .countCheckedInTelemetries()
                    .executeAsOne()
            }
        }
    }

    /**
     * Takes up to [threshold] waiting events of kind [tag], leaving out [telemetryIds], and marks
     * them checked out in the same transaction.
     */
    override suspend fun checkoutTelemetries(
        telemetryIds: Set<String>,
        tag: String,
        threshold: Long,
    ): List<PendingTelemetry> {
        // Unlike the other methods, this uses transactionWithResult, so the list the checkout
        // transaction returns is passed back out of perform.
        return withContext(dispatcher) {
            sharedDb.perform { db ->
                db.transactionWithResult { CheckoutTelemetriesTransaction(db, telemetryIds, tag, threshold)(this) }
            }
        }
    }

    /**
     * Queues one event without waiting: the insert runs on the database thread, and an event
     * already queued (same impression and name) is left as it is.
     */
    fun insertTelemetryEventIgnoringResults(
        impressionId: String,
        timeStamp: Instant,
        tenantId: String,
        appInstallId: String,
        userId: String,
        eventName: String,
        payload: Map<String, String>,
    ) {
        scope.launch {
            sharedDb.perform { db ->
                db.transaction {
                    // The payload is copied into a LinkedHashMap when the insert runs, which keeps
                    // the map's iteration order.
                    AdsTelemetryInsertTransaction(db, impressionId, timeStamp, tenantId, appInstallId, userId, eventName, LinkedHashMap(payload)).invoke(this)
                }
            }
        }
    }

    /**
     * toPendingTelemetry reads timeStamp as epoch seconds, so 90 becomes an Instant 90 seconds
     * after the epoch, and a value given in milliseconds would land far in the future.
     */
    companion object {
        /** The row a checkout reads, as the fetch query hands it over. */
        fun toPendingTelemetry(
            impressionId: String,
            timeStamp: Long,
            tenantId: String,
            appInstallId: String,
            userId: String,
            eventName: String,
            payload: Map<String, String>,
        ) = PendingTelemetry(impressionId, Instant.fromEpochSeconds(timeStamp), tenantId, appInstallId, userId, eventName, payload)
    }
}
