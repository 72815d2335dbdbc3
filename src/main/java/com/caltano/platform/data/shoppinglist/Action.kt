/*
 * Holds one row of the Action table, which is a queued shopping-list action keyed by
 * correlationId, with its nullable type stored as text through Adapter.
 */
package com.caltano.platform.data.shoppinglist

import app.cash.sqldelight.ColumnAdapter
import com.caltano.platform.data.shoppinglist.impl.database.ActionTypeDb

public data class Action(
    public val correlationId: String,
    public val shoppingListId: String,
    public val type: ActionTypeDb?,
) {
    public class Adapter(
        public val typeAdapter: ColumnAdapter<ActionTypeDb, String>,
    )
}
