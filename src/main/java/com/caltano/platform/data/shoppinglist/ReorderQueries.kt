/*
 * Reads and writes Reorder rows through a SQLDelight driver, turning the ids list into its stored
 * string and back with the adapter passed in. selectReorder builds a Query that touches the
 * database only when executed and registers its listeners on the Reorder table. insertOrReplace
 * writes a row and then notifies that same table, so those listeners re-run.
 */
package com.caltano.platform.data.shoppinglist

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

public class ReorderQueries(
    driver: AndroidSqliteDriver,
    private val ReorderAdapter: Reorder.Adapter,
) : TransacterImpl(driver) {
    /**
     * Columns map by position to id and ids, and both must be non-null or the assertions throw.
     * The ids text is decoded by idsAdapter, the same adapter that encodes it in insertOrReplace.
     */
    public fun selectReorder(id: String): Query<Reorder> = SelectReorderQuery(id) { cursor ->
        Reorder(
            cursor.getString(0)!!,
            ReorderAdapter.idsAdapter.decode(cursor.getString(1)!!),
        )
    }

    private inner class SelectReorderQuery<out T : Any>(
        public val id: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("Reorder", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("Reorder", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                identifier = 568453638,
                sql = "SELECT Reorder.id, Reorder.ids FROM Reorder WHERE id = ?",
                mapper = mapper,
                parameters = 1,
                binders = {
                    bindString(0, this@SelectReorderQuery.id)
                },
            )

        override fun toString(): String = "Reorder.sq:selectReorder"
    }

    public fun insertOrReplace(id: String, ids: List<String>) {
        driver.execute(2133618445, "INSERT OR REPLACE INTO Reorder(id, ids) VALUES (?, ?)", 2) {
            bindString(0, id)
            bindString(1, ReorderAdapter.idsAdapter.encode(ids))
        }
        // Notifying after the write makes any listening selectReorder query re-execute. Under
        // INSERT OR REPLACE, a row that conflicts on a unique key is replaced instead of failing.
        notifyQueries(2133618445) { emit -> emit("Reorder") }
    }
}
