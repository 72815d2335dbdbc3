/*
 * Represents a shopping list as an id, a revision id and its items. EMPTY holds no items.
 */
package com.caltano.platform.domain.shoppinglist.model

data class ShoppingList(
    val id: String,
    val revisionId: String,
    val items: List<ShoppingListItem>
) {
    companion object {
        val EMPTY = ShoppingList("", "", emptyList())
    }
}
