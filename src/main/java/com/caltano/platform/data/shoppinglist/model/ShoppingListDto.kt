/*
 * Serializable shopping list whose id, revision and items must all be present when decoding.
 */
package com.caltano.platform.data.shoppinglist.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ShoppingListDto(
    val id: String,
    val revision: String,
    val items: List<ShoppingListItemDto>,
)
