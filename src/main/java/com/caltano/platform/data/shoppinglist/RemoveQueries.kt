/*
 * Records and looks up Remove rows by id through an Android SQLite driver. selectRemove listens on
 * the Remove table name and insert notifies it, so an observed lookup re-runs after each insert.
 */
package com.caltano.platform.data.shoppinglist

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

public class RemoveQueries(
    driver: AndroidSqliteDriver,
) : TransacterImpl(driver) {
    /**
     * Both columns are read with !!, so a NULL in either throws while mapping.
     */
    public fun selectRemove(id: String): Query<Remove> = SelectRemoveQuery(id) { cursor ->
        Remove(
            id = cursor.getString(0)!!,
            itemId = cursor.getString(1)!!
        )
    }

    private inner class SelectRemoveQuery<out T : Any>(
        public val id: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("Remove", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("Remove", listener = listener)
        }

        /**
         * The single placeholder is bound from id; an id with no row gives an empty result.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(-1786872830,
                """
            |SELECT Remove.id, Remove.itemId FROM Remove WHERE id = ?
          """.trimMargin(), mapper, 1) {
            bindString(0, id)
        }

        override fun toString(): String = "Remove.sq:selectRemove"
    }

    /**
     * Neither argument is nullable, so both columns are always bound to non-null strings before
     * listeners on Remove are notified.
     */
    public fun insert(id: String, itemId: String) {
        driver.execute(720776058, "INSERT INTO Remove(id, itemId) VALUES (?, ?)", 2) {
            bindString(0, id)
            bindString(1, itemId)
        }
        notifyQueries(720776058) { emit -> emit("Remove") }
    }
}
