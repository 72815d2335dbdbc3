/*
 * Binds one pending telemetry row's seven values to a prepared insert statement in column order.
 * The fields map is turned into a single string by the queries' fields adapter.
 */
package app.telemetry2

import app.cash.sqldelight.driver.android.AndroidStatement
import com.caltano.platform.dataads.PendingTelemetryQueries

class PendingTelemetryInsertBinder(
    private val pendingId: String,
    private val timestamp: Long,
    private val adUnit: String,
    private val placement: String,
    private val network: String,
    private val status: String,
    private val queries: PendingTelemetryQueries,
    private val fields: LinkedHashMap<String, String>,
) : Function1<AndroidStatement, Unit> {
    override fun invoke(statement: AndroidStatement) {
        // Indexes are zero-based and must follow the order of the insert's placeholders.
        statement.bindString(0, pendingId)
        statement.bindLong(1, timestamp)
        statement.bindString(2, adUnit)
        statement.bindString(3, placement)
        statement.bindString(4, network)
        statement.bindString(5, status)
        statement.bindString(6, queries.adapter.fieldsAdapter.encode(fields))
    }
}
