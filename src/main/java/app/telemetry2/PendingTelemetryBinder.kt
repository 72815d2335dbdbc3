/*
 * Binds the integer 3, converted to a Long by the Int column adapter, as the first parameter of an
 * Android SQL statement.
 */
package app.telemetry2

import app.cash.sqldelight.adapter.primitive.IntColumnAdapter
import app.cash.sqldelight.driver.android.AndroidStatement
import com.caltano.platform.dataads.PendingTelemetryQueries

class PendingTelemetryBinder(
    private val queries: PendingTelemetryQueries
) : (AndroidStatement) -> Unit {
    override fun invoke(statement: AndroidStatement) {
        val adapter = IntColumnAdapter
        statement.bindLong(0, adapter.encode(3))
    }
}
