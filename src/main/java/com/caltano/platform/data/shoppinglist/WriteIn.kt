/*
 * One WriteIn row: its id, a shoppingListId, a completed flag, a title and a Long position.
 */
package com.caltano.platform.data.shoppinglist

public data class WriteIn(
    public val id: String,
    public val shoppingListId: String,
    public val isCompleted: Boolean,
    public val title: String,
    public val position: Long,
)
