package com.caltano.platform.data.shoppinglist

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
            // A null type binds SQL NULL. Otherwise the adapter encodes it to the stored string.
            bindString(2, type?.let { ActionAdapter.typeAdapter.encode(it) })
        }
        // Notifying "Action" after the insert makes queries listening on that table re-run.
        notifyQueries(487026531) { emit ->
            emit("Action")
        }
    }
}
