package com.caltano.platform.data.ads

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.caltano.platform.dataads.PendingTelemetry

/**
 * One database per instance, opened on first use; every access goes through perform, which opens
 * it if needed.
 */
internal class PendingTelemetrySharedDb(
    private val dbName: String = "swiftly_platform_ads_telemetryV2.db",
    private val driverProvider: suspend (schema: SqlSchema<QueryResult.Value<Unit>>, name: String) -> AndroidSqliteDriver =
        { schema, name ->
            AndroidSqliteDriver(
                schema = schema,
                context = AppContext.get(),
                name = name,
            )
        },
) {

    private var database: SwiftlyAdsPendingTelemetryDb? = null

    suspend fun <R> perform(block: suspend (SwiftlyAdsPendingTelemetryDb) -> R): R {
        initDatabase()
        return block(database!!) // fine to null check here because we have awaited on initDatabase
    }

    /** delicate: don't make the db non-private */
    suspend fun initDatabase() {
        // Once assigned, the database is reused. If the driver provider throws, nothing is stored
        // and the next call tries again.
        if (database != null) {
            return
        }

        val driver = driverProvider(SwiftlyAdsPendingTelemetryDb.Schema, dbName)

        // string lists are stored as a CSV column in the database,
        // converted when telemetry is saved and when it is read
        val mappedListCSVAdapter: ColumnAdapter<List<String?>, String> =
            object : ColumnAdapter<List<String?>, String> {
                override fun decode(databaseValue: String): List<String?> {
                    return databaseValue.splitToSequence(',')
                        .map(String::trim)
                        .toList()
                }

                // Null entries become empty fields and all spaces are removed, e.g. [a, null, b c]
                // -> "a,,bc". Decoding that gives [a, "", bc], so nulls come back as empty
                // strings.
                override fun encode(value: List<String?>): String {
                    return value.joinToString(",")
                        .replace("null", "")
                        .replace(" ", "")
                }
            }

        database = SwiftlyAdsPendingTelemetryDb(
            driver = driver,
            pendingTelemetryAdapter = PendingTelemetry.Adapter(
                mapToCSVAdapter = mappedListCSVAdapter,
            ),
        )
    }
}
