/*
 * Reads and writes UpdateTitle rows through a SQLDelight driver, with all three columns held as
 * strings and no adapters. selectUpdateTitle builds a Query for one id that executes only on
 * demand and subscribes to the UpdateTitle table. insertOrReplace writes a row and then notifies
 * that table, which makes subscribed queries fetch the row again.
 */
package com.caltano.platform.data.shoppinglist

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

public class UpdateTitleQueries(
    driver: AndroidSqliteDriver,
) : TransacterImpl(driver) {
    /**
     * Columns are read by position as id, itemId and title. A null in any of them makes !! throw,
     * so stored rows must fill every column.
     */
    public fun selectUpdateTitle(id: String): Query<UpdateTitle> =
        SelectUpdateTitleQuery(id) { cursor ->
        UpdateTitle(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
        )
    }

    private inner class SelectUpdateTitleQuery<out T : Any>(
        public val id: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("UpdateTitle", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("UpdateTitle", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                identifier = -1461475066,
                sql = "SELECT UpdateTitle.id, UpdateTitle.itemId, UpdateTitle.title FROM UpdateTitle WHERE id = ?",
                mapper = mapper,
                parameters = 1,
                binders = {
                    bindString(0, this@SelectUpdateTitleQuery.id)
                },
            )

        override fun toString(): String = "UpdateTitle.sq:selectUpdateTitle"
    }

    public fun insertOrReplace(id: String, itemId: String, title: String) {
        driver.execute(546593667, "INSERT OR REPLACE INTO UpdateTitle(id, itemId, title) VALUES (?, ?, ?)", 3) {
            bindString(0, id)
            bindString(1, itemId)
            // The title is bound as given, with no trimming or length check.
            bindString(2, title)
        }
        // The notification comes after the write. INSERT OR REPLACE overwrites a row that
        // conflicts on a unique key rather than raising an error.
        notifyQueries(546593667) { emit -> emit("UpdateTitle") }
    }
}
