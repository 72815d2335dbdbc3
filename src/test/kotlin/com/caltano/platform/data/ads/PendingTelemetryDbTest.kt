/*
 * Tests the queue of pending ad telemetry at three levels. First, the generated queries of
 * SwiftlyAdsPendingTelemetryDb. Next, DefaultPendingTelemetryDataSource over
 * PendingTelemetrySharedDb, taken through check-out, check-in, completion and cleanup, with the
 * pending count read after each step. Last, EventHubTelemetryLogger queuing ad events through that
 * data source and uploading them to the StandIn's HTTP endpoint, which the test polls. Each
 * AndroidSqliteDriver is given a null name, which gives an in-memory database, so no rows carry
 * over between tests.
 */
package com.caltano.platform.data.ads

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.dataads.PendingTelemetry
import com.caltano.platform.framework.log.AnalyticsEvent
import com.caltano.platform.framework.log.Impression
import java.net.URL
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PendingTelemetryDbTest {

    /**
     * Stores the attribute map as comma-joined key=value pairs; decode drops empty segments and
     * splits each pair at its first '=', so mapOf("adId" to "ad-i1") is stored as "adId=ad-i1" and
     * read back intact, and a value like "x|y" passes through unchanged.
     */
    private val payload = object : ColumnAdapter<Map<String, String>, String> {
        override fun decode(databaseValue: String) =
            databaseValue.split(',').filter { it.isNotEmpty() }.associate { it.substringBefore('=') to it.substringAfter('=') }

        override fun encode(value: Map<String, String>) = value.entries.joinToString(",") { "${it.key}=${it.value}" }
    }

    @Test
    fun anEventIsQueuedOnce_checkoutTakesTheWaitingEventsOfOneKindButTheExcluded() {
        val db = SwiftlyAdsPendingTelemetryDb(
            AndroidSqliteDriver(SwiftlyAdsPendingTelemetryDb.Schema, RuntimeEnvironment.getApplication(), null),
            PendingTelemetry.Adapter(payload),
        )
        val queries = db.pendingTelemetryQueries
        // Only the id, the event kind and the second argument, a time, vary across these tests;
        // the tenant, install and user strings are fixed.
        fun add(id: String, event: String) =
            queries.addTelemetry(id, 100, "tenant", "install", "user", event, linkedMapOf("adId" to "ad-$id"))

        add("i1", "AdImpression")
        add("i2", "AdImpression")
        add("i1", "AdClick")
        // The same id with AdClick was accepted but is rejected with AdImpression, so uniqueness
        // covers the pair of id and event kind, not the id alone.
        assertThrows(Exception::class.java) { add("i1", "AdImpression") }

        // The arguments are the ids to exclude, the event kind and a limit; i2 is excluded and
        // i1's AdClick is another kind, which leaves only i1's impression.
        val waiting = queries.fetchTelemetriesForCheckout(listOf("i2"), "AdImpression", 10) { id, _, _, _, _, event, data -> Triple(id, event, data) }
            .executeAsList()
        assertEquals(listOf(Triple("i1", "AdImpression", mapOf("adId" to "ad-i1"))), waiting)
    }

    @Test
    fun anUploadChecksABatchOut_aFailedOneGoesBack_aCompletedOneLeaves_cleanupRequeuesTheRestAndDropsOldOnes() = runBlocking {
        // The factory lambda builds a driver from the schema it is given; its second parameter is
        // ignored.
        val shared = PendingTelemetrySharedDb("t") { schema, _ -> AndroidSqliteDriver(schema, RuntimeEnvironment.getApplication(), null) }
        val source = DefaultPendingTelemetryDataSource(shared)
        // Epoch seconds: a, b and c are fresh, while "old" at 100 is far more than seven days
        // back, which is what the cleanup step tells apart.
        val now = System.currentTimeMillis() / 1000
        shared.perform { db ->
            listOf("a" to now, "b" to now, "c" to now, "old" to 100L).forEach { (id, time) ->
                db.pendingTelemetryQueries.addTelemetry(id, time, "tenant", "install", "user", "AdImpression", linkedMapOf("adId" to id, "path" to "x|y"))
            }
        }

        // Excluding "old" with a limit of 2 returns a and b; the count of 2 afterwards (c and old)
        // shows that checked-out rows no longer count as pending.
        val batch = source.checkoutTelemetries(setOf("old"), "AdImpression", 2)
        assertEquals(listOf("a", "b"), batch.map { it.id })
        assertEquals(mapOf("adId" to "a", "path" to "x|y"), batch.first().attributes)
        assertEquals(2L, source.countPendingTelemetries())

        // Check-in puts a back in the queue and completion deletes b, so the count is 3: a, c and
        // old.
        source.checkInTelemetries(arrayOf("a"), "AdImpression")
        source.completeTelemetries(arrayOf("b"), "AdImpression")
        assertEquals(3L, source.countPendingTelemetries())

        // b is gone and a and "old" are excluded, so only c is checked out.
        assertEquals(listOf("c"), source.checkoutTelemetries(setOf("a", "old"), "AdImpression", 5).map { it.id })
        source.cleanUpAndRemoveFailedTelemetries(7.days)
        // Cleanup returned the still checked-out c to the queue and dropped "old", which is older
        // than 7 days; the result is sorted because the order is not asserted.
        assertEquals(listOf("a", "c"), source.checkoutTelemetries(emptySet(), "AdImpression", 5).map { it.id }.sorted())
    }

    @Test
    fun anAdEventIsQueuedAndUploadedToTheEventHub_otherEventsAreNotKept() = runBlocking {
        val standIn = StandIn()
        try {
            (SwiftlyAdsTelemetryDataSource.instance as DefaultAdsTelemetryDataSource).apply {
                httpClient = standIn.http
                baseUrl = standIn.baseUrl
                authorizedRequester = standIn.requester
            }
            val source = DefaultPendingTelemetryDataSource(
                PendingTelemetrySharedDb("t") { schema, _ -> AndroidSqliteDriver(schema, RuntimeEnvironment.getApplication(), null) },
            )
            val logger = EventHubTelemetryLogger(standIn.config, source, Dispatchers.IO)

            // A non-ad event that still carries an adId attribute; its value must not show up in
            // the upload.
            logger.logEvent(object : AnalyticsEvent("screen_view", mapOf("adId" to "ignored")) {})
            logger.logEvent(Impression("c1", "p1", "imp-1", "ad-1", "android", "native", "PROD", null))

            // Polls every 50 ms, first until the endpoint has received ad-1, then until the queue
            // is empty, and fails after 10 seconds; the empty queue shows that an uploaded event
            // is removed.
            withTimeout(10_000) {
                while (!URL("${standIn.baseUrl}/api/events").readText().contains("ad-1")) delay(50)
                while (source.countPendingTelemetries() > 0) delay(50)
            }
            val uploaded = URL("${standIn.baseUrl}/api/events").readText()
            // The upload must hold the impression and nothing from screen_view, so the non-ad
            // event was never queued or sent.
            assertTrue(uploaded, uploaded.contains("imp-1") && !uploaded.contains("ignored"))
        } finally {
            standIn.stop()
        }
    }
}
