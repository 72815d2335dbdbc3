/*
 * Holds one Remove row, pairing its own id with an itemId.
 */
package com.caltano.platform.data.shoppinglist

data class Remove(
    val id: String,
    val itemId: String,
)
