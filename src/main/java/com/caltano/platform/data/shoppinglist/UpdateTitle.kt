/*
 * One UpdateTitle row: its id, an itemId, and the title text.
 */
package com.caltano.platform.data.shoppinglist

public data class UpdateTitle(
    public val id: String,
    public val itemId: String,
    public val title: String,
)
