/*
 * Android SQLite driver callback that keeps SQLDelight's schema creation and migration and also
 * turns on foreign-key enforcement.
 */
package com.caltano.platform.data.shoppinglist.impl.database

import androidx.sqlite.db.SupportSQLiteDatabase

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

internal class ForeignKeysOnOpenCallback(
    schema: SqlSchema<QueryResult.Value<Unit>>,
    versions: Array<out AfterVersion>,
) : AndroidSqliteDriver.Callback(schema, *versions) {

    override fun onOpen(db: SupportSQLiteDatabase) {
        // SQLite foreign-key enforcement is set per connection, so it is enabled on every open
        // rather than once at creation.
        db.setForeignKeyConstraintsEnabled(true)
    }
}
