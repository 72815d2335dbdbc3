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

        // The payload map is stored as one "key|value" line per entry, converted when telemetry is
        // saved and when it is read. A value may hold "|": only the first one splits. A line with no
        // "|" (the rest of a value that held a line break, or an empty map) is skipped.
        val payloadAdapter: ColumnAdapter<Map<String, String>, String> =
            object : ColumnAdapter<Map<String, String>, String> {
                override fun decode(databaseValue: String): Map<String, String> =
                    databaseValue.split("\n").filter { "|" in it }.associate { line ->
                        line.split("|", limit = 2).let { it[0] to it[1] }
                    }

                override fun encode(value: Map<String, String>): String =
                    value.entries.joinToString("\n") { "${it.key}|${it.value}" }
            }

        synchronized(this) {
            if (database != null) {
                driver.close()
                return
            }
            database = SwiftlyAdsPendingTelemetryDb(
                driver = driver,
                pendingTelemetryAdapter = PendingTelemetry.Adapter(
                    payloadAdapter = payloadAdapter,
                ),
            )
        }
    }
}
