/*
 * Reads and writes SetCompletion rows through a SQLDelight driver, with no column adapters.
 * selectSetCompletion returns a Query for one id that runs only when executed and listens on the
 * SetCompletion table. insertOrReplace writes a row, then notifies that table, so every
 * selectSetCompletion query with a registered listener re-runs and sees the new values.
 */
package com.caltano.platform.data.shoppinglist

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

public class SetCompletionQueries(
    driver: AndroidSqliteDriver,
) : TransacterImpl(driver) {
    /**
     * Columns map by position to id, itemId and isCompleted. Each !! throws if the driver returns
     * null for that column.
     */
    public fun selectSetCompletion(id: String): Query<SetCompletion> =
        SelectSetCompletionQuery(id) { cursor ->
        SetCompletion(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getBoolean(2)!!,
        )
    }

    private inner class SelectSetCompletionQuery<out T : Any>(
        public val id: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("SetCompletion", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("SetCompletion", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                identifier = -271203738,
                sql = "SELECT SetCompletion.id, SetCompletion.itemId, SetCompletion.isCompleted FROM SetCompletion WHERE id = ?",
                mapper = mapper,
                parameters = 1,
                binders = {
                    bindString(0, this@SelectSetCompletionQuery.id)
                },
            )

        override fun toString(): String = "SetCompletion.sq:selectSetCompletion"
    }

    public fun insertOrReplace(id: String, itemId: String, isCompleted: Boolean) {
        driver.execute(172411969, "INSERT OR REPLACE INTO SetCompletion(id, itemId, isCompleted) VALUES (?, ?, ?)", 3) {
            bindString(0, id)
            bindString(1, itemId)
            // The flag is bound with bindBoolean and read back with getBoolean in
            // selectSetCompletion, so the two ends agree on its stored form.
            bindBoolean(2, isCompleted)
        }
        // This runs after the write. Under INSERT OR REPLACE, a row that conflicts on a unique key
        // is overwritten, and listeners still fire.
        notifyQueries(172411969) { emit -> emit("SetCompletion") }
    }
}
