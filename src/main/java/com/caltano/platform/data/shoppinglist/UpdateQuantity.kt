/*
 * One UpdateQuantity row: its id, an itemId, and a Double quantity.
 */
package com.caltano.platform.data.shoppinglist

public data class UpdateQuantity(
    public val id: String,
    public val itemId: String,
    public val quantity: Double,
)
