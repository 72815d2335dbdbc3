/*
 * Builds the SQLDelight database behind the pending ad telemetry queue. The interface exposes the
 * generated PendingTelemetryQueries, and its companion creates the private implementation from an
 * Android driver and the row adapter. The schema is at version 1 and creates the single
 * pendingTelemetry table.
 */
package com.caltano.platform.data.ads

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.caltano.platform.dataads.PendingTelemetry
import com.caltano.platform.dataads.PendingTelemetryQueries

/** The queue of ad telemetry events waiting to be uploaded. */
interface SwiftlyAdsPendingTelemetryDb : Transacter {
    val pendingTelemetryQueries: PendingTelemetryQueries

    companion object {
        /**
         * Returns the implementation's Schema object; an AndroidSqliteDriver built with it runs
         * create when the database file is new.
         */
        val Schema: SqlSchema<QueryResult.Value<Unit>>
            get() = SwiftlyAdsPendingTelemetryDbImpl.Schema

        operator fun invoke(
            driver: AndroidSqliteDriver,
            pendingTelemetryAdapter: PendingTelemetry.Adapter,
        ): SwiftlyAdsPendingTelemetryDb = SwiftlyAdsPendingTelemetryDbImpl(driver, pendingTelemetryAdapter)
    }
}

/**
 * TransacterImpl supplies transaction handling on the same driver the queries run on.
 */
private class SwiftlyAdsPendingTelemetryDbImpl(
    driver: AndroidSqliteDriver,
    pendingTelemetryAdapter: PendingTelemetry.Adapter,
) : TransacterImpl(driver), SwiftlyAdsPendingTelemetryDb {
    /**
     * The adapter converts the columns that map to non-primitive Kotlin types in the generated row
     * class.
     */
    override val pendingTelemetryQueries = PendingTelemetryQueries(driver, pendingTelemetryAdapter)

    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        // Stored as the SQLite user version; opening a file with a lower version makes the driver
        // call migrate.
        override val version: Long = 1

        /** An event is queued once: the same impression of the same event can't be added twice. */
        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // New rows start in state CHECKED_IN with retryCount 0 unless the insert sets them.
            driver.execute(
                null,
                "CREATE TABLE pendingTelemetry(impressionId TEXT NOT NULL, timeStamp INTEGER NOT NULL, tenantId TEXT NOT NULL, " +
                    "appInstallId TEXT NOT NULL, userId TEXT NOT NULL, eventName TEXT NOT NULL, payload TEXT NOT NULL, " +
                    "state TEXT NOT NULL DEFAULT 'CHECKED_IN', retryCount INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (impressionId, eventName))",
                0,
            )
            return QueryResult.Unit
        }

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.Value<Unit> = QueryResult.Unit
    }
}
