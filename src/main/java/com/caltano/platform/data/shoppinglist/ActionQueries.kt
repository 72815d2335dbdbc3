/*
 * Reads and writes the Action table through the driver: it inserts a row, deletes one
 * correlationId's rows, deletes all rows, and selects all rows ordered by rowid. Each write then
 * calls notifyQueries for "Action", so live Query objects watching that table run again.
 * ActionAdapter.typeAdapter encodes the type column to a string when writing and decodes it back
 * when reading.
 */
package com.caltano.platform.data.shoppinglist

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.caltano.platform.data.shoppinglist.impl.database.ActionTypeDb

public class ActionQueries(
    driver: AndroidSqliteDriver,
    private val ActionAdapter: Action.Adapter,
) : TransacterImpl(driver) {
    public fun insertAction(
        correlationId: String,
        shoppingListId: String,
        type: ActionTypeDb?,
    ): Unit {
        driver.execute(487026531, """
            |INSERT INTO Action(correlationId, shoppingListId, type)
            |VALUES(?, ?, ?)
            """.trimMargin(), 3) {
            bindString(0, correlationId)
            bindString(1, shoppingListId)
            // A null type binds SQL NULL, and any other value is first encoded to its string form.
            bindString(2, type?.let { ActionAdapter.typeAdapter.encode(it) })
        }
        // The notification comes after execute, so listeners that rerun see the new row.
        notifyQueries(487026531) { emit ->
            emit("Action")
        }
    }

    public fun clearActions() {
        driver.execute(1343220992, "DELETE FROM Action", 0)
        notifyQueries(1343220992) { emit -> emit("Action") }
    }

    public fun deleteByCorrelationId(correlationId: String) {
        // Every row carrying this correlationId is removed, so a duplicate id clears all of its
        // copies.
        driver.execute(207835206, "DELETE FROM Action WHERE correlationId = ?", 1) {
            bindString(0, correlationId)
        }
        notifyQueries(207835206) { emit -> emit("Action") }
    }

    /** The queue in the order its actions were enqueued. */
    public fun selectAllActions(): Query<Action> = Query(62147274, arrayOf("Action"), driver, "Action.sq", "selectAllActions",
        "SELECT Action.correlationId, Action.shoppingListId, Action.type FROM Action ORDER BY rowid") { cursor ->
        Action(cursor.getString(0)!!, cursor.getString(1)!!, cursor.getString(2)?.let { ActionAdapter.typeAdapter.decode(it) })
    }
}
