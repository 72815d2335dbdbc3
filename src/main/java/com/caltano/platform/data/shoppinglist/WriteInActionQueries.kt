/*
 * Reads and writes WriteInAction rows through a SQLDelight driver, with string columns and no
 * adapters. selectWriteInAction returns a Query for one id that executes lazily and listens on the
 * WriteInAction table. insert adds a row and then notifies that table, so listening queries re-run
 * and can see the new row.
 */
package com.caltano.platform.data.shoppinglist

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

public class WriteInActionQueries(
    driver: AndroidSqliteDriver,
) : TransacterImpl(driver) {
    /**
     * Columns are read by position as id, itemId and title. Any null column makes the !! assertion
     * throw.
     */
    public fun selectWriteInAction(id: String): Query<WriteInAction> =
        SelectWriteInActionQuery(id) { cursor ->
        WriteInAction(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
        )
    }

    private inner class SelectWriteInActionQuery<out T : Any>(
        public val id: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("WriteInAction", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("WriteInAction", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                identifier = -1167504666,
                sql = "SELECT WriteInAction.id, WriteInAction.itemId, WriteInAction.title FROM WriteInAction WHERE id = ?",
                mapper = mapper,
                parameters = 1,
                binders = {
                    bindString(0, this@SelectWriteInActionQuery.id)
                },
            )

        override fun toString(): String = "WriteInAction.sq:selectWriteInAction"
    }

    /**
     * Unlike the other query classes here, this uses plain INSERT. A row that conflicts on a
     * unique key makes the driver report the constraint error instead of replacing the existing
     * row.
     */
    public fun insert(id: String, itemId: String, title: String) {
        driver.execute(1232724233, "INSERT INTO WriteInAction(id, itemId, title) VALUES (?, ?, ?)", 3) {
            bindString(0, id)
            bindString(1, itemId)
            bindString(2, title)
        }
        // Listeners are notified only if execute returns without throwing, so a failed insert
        // triggers no re-query.
        notifyQueries(1232724233) { emit -> emit("WriteInAction") }
    }
}
