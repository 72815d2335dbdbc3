/*
 * Reads one pending telemetry row from the cursor and passes it to the caller's mapper. It asserts
 * that all seven columns are non-null, throwing otherwise, and rebuilds the fields map from the
 * last column.
 */
package app.telemetry2

import app.cash.sqldelight.db.SqlCursor
import com.caltano.platform.dataads.PendingTelemetryQueries

class PendingTelemetryRowMapper(
    private val mapper: (
        String,
        Long,
        String,
        String,
        String,
        String,
        Map<String, String>,
    ) -> Any?,
    private val queries: PendingTelemetryQueries,
) : Function1<SqlCursor, Any?> {

    override fun invoke(cursor: SqlCursor): Any? {
        return mapper(
            cursor.getString(0)!!,
            cursor.getLong(1)!!,
            cursor.getString(2)!!,
            cursor.getString(3)!!,
            cursor.getString(4)!!,
            cursor.getString(5)!!,
            // One "key|value" entry per line.
            LinkedHashMap<String, String>().apply {
                for (line in cursor.getString(6)!!.split("\n")) {
                    // The limit of 2 splits only at the first |, so values may contain |; for
                    // example, a|b|c gives key a and value b|c.
                    val parts = line.split("|", limit = 2)
                    // Lines without a |, including those from an empty column, are skipped.
                    if (parts.size < 2) continue
                    put(parts[0], parts[1])
                }
            },
        )
    }
}
