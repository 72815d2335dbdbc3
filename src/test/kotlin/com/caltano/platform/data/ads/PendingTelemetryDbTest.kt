package com.caltano.platform.data.ads

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.caltano.platform.dataads.PendingTelemetry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PendingTelemetryDbTest {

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
        fun add(id: String, event: String) =
            queries.addTelemetry(id, 100, "tenant", "install", "user", event, linkedMapOf("adId" to "ad-$id"))

        add("i1", "AdImpression")
        add("i2", "AdImpression")
        add("i1", "AdClick")
        assertThrows(Exception::class.java) { add("i1", "AdImpression") }

        val waiting = queries.fetchTelemetriesForCheckout(listOf("i2"), "AdImpression", 10) { id, _, _, _, _, event, data -> Triple(id, event, data) }
            .executeAsList()
        assertEquals(listOf(Triple("i1", "AdImpression", mapOf("adId" to "ad-i1"))), waiting)
    }
}
