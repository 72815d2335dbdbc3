/*
 * Reads and writes UpdateQuantity rows through a SQLDelight driver, with no column adapters.
 * selectUpdateQuantity wraps a lookup by id in a Query that stays idle until executed and watches
 * the UpdateQuantity table through driver listeners. insertOrReplace stores a row and then
 * notifies that table, so a watching query re-executes and picks up the written quantity.
 */
package com.caltano.platform.data.shoppinglist

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

public class UpdateQuantityQueries(
    driver: AndroidSqliteDriver,
) : TransacterImpl(driver) {
    /**
     * The cursor is read by position: id, itemId, then quantity as a Double. A null in any column
     * makes the !! assertion throw instead of building the row.
     */
    public fun selectUpdateQuantity(id: String): Query<UpdateQuantity> =
        SelectUpdateQuantityQuery(id) { cursor ->
        UpdateQuantity(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getDouble(2)!!,
        )
    }

    private inner class SelectUpdateQuantityQuery<out T : Any>(
        public val id: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("UpdateQuantity", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("UpdateQuantity", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                identifier = -192709150,
                sql = "SELECT UpdateQuantity.id, UpdateQuantity.itemId, UpdateQuantity.quantity FROM UpdateQuantity WHERE id = ?",
                mapper = mapper,
                parameters = 1,
                binders = {
                    bindString(0, this@SelectUpdateQuantityQuery.id)
                },
            )

        override fun toString(): String = "UpdateQuantity.sq:selectUpdateQuantity"
    }

    public fun insertOrReplace(id: String, itemId: String, quantity: Double) {
        driver.execute(11644275, "INSERT OR REPLACE INTO UpdateQuantity(id, itemId, quantity) VALUES (?, ?, ?)", 3) {
            bindString(0, id)
            bindString(1, itemId)
            // The quantity is bound as a Double, matching getDouble in the mapper, so a value such
            // as 1.5 reads back as 1.5.
            bindDouble(2, quantity)
        }
        // Sent only after execute returns. With INSERT OR REPLACE, a conflicting row on a unique
        // key is replaced, not rejected.
        notifyQueries(11644275) { emit -> emit("UpdateQuantity") }
    }
}
