/*
 * One Reorder row: an id plus an ids list, stored encoded through Adapter.
 */
package com.caltano.platform.data.shoppinglist

import app.cash.sqldelight.ColumnAdapter

public data class Reorder(
    public val id: String,
    public val ids: List<String>,
) {
    public class Adapter(
        public val idsAdapter: ColumnAdapter<List<String>, String>,
    )
}
