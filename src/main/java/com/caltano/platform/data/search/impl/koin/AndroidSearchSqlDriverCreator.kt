/*
 * Builds an Android SQLite driver for a given schema and database name, taking the Context from
 * its Koin scope.
 */
package com.caltano.platform.data.search.impl.koin

import android.content.Context
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import org.koin.core.scope.Scope

internal class AndroidSearchSqlDriverCreator(private val scope: Scope) {
    /**
     * Creates the sql driver.
     */
    suspend fun invoke(
        schema: SqlSchema<QueryResult.Value<Unit>>,
        databaseName: String
    ): SqlDriver {
        // Resolved on each call, so the scope needs a Context binding by the time invoke runs.
        val context = scope.get<Context>()
        return AndroidSqliteDriver(
            schema,
            context,
            databaseName
        )
    }
}
