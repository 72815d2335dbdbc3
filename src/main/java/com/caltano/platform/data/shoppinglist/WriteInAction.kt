/*
 * One WriteInAction row: its id, an itemId, and a title.
 */
package com.caltano.platform.data.shoppinglist

public data class WriteInAction(
    public val id: String,
    public val itemId: String,
    public val title: String,
)
