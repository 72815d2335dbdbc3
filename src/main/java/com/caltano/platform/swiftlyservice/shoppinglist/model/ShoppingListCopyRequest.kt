package com.caltano.platform.swiftlyservice.shoppinglist.model

import kotlinx.serialization.Serializable

/**
 * Copy request to copy an fromShoppingList into this shopping list.
 */
@Serializable
data class ShoppingListCopyRequest(
    val fromShoppingListId: String,
    val fromShopperId: String,
)
