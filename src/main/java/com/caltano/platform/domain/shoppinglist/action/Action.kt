/*
 * Models queued shopping list changes as values that replay themselves onto a list's items. Each
 * action names its target list and carries a correlation id, and invoke takes the current items
 * and returns them as they look after the change. Most subclasses edit the given ArrayList in
 * place and return that same list; Reorder instead returns a newly sorted list. Actions that look
 * an item up by id leave the items unchanged when no item has that id.
 */
package com.caltano.platform.domain.shoppinglist.action

import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem

/**
 * A change to one shopping list, queued locally until it is synced; applied to a list's items it
 * gives the items as they look after the change.
 */
sealed class Action {
    abstract val correlationId: String
    abstract val shoppingListId: ShoppingListId

    /**
     * The given list may be changed in place, so callers that still need the original items must
     * pass a copy.
     */
    abstract operator fun invoke(shoppingListItems: ArrayList<ShoppingListItem>): List<ShoppingListItem>

    internal data class Add(
        override val correlationId: String,
        override val shoppingListId: ShoppingListId,
        val item: ShoppingListItem,
    ) : Action() {

        override fun invoke(
            shoppingListItems: ArrayList<ShoppingListItem>
        ): List<ShoppingListItem> {
            // Index 0 puts a new item at the top of the list.
            shoppingListItems.add(0, item)
            return shoppingListItems
        }
    }

    internal data class Remove(
        override val correlationId: String,
        override val shoppingListId: ShoppingListId,
        val itemId: String
    ) : Action() {

        override fun invoke(
            shoppingListItems: ArrayList<ShoppingListItem>
        ): List<ShoppingListItem> {
            // Only the first item with this id is removed; any later item with the same id stays.
            shoppingListItems.firstOrNull { it.id == itemId }
                ?.let { shoppingListItems.remove(it) }
            return shoppingListItems
        }
    }

    internal data class Reorder(
        override val correlationId: String,
        override val shoppingListId: ShoppingListId,
        val idsOrder: List<String>
    ) : Action() {

        override fun invoke(
            shoppingListItems: ArrayList<ShoppingListItem>
        ): List<ShoppingListItem> {
            // Ids absent from idsOrder get index -1 and sort before every listed item, and the
            // stable sort keeps their relative order. Example: items [a, b, c] with idsOrder [c,
            // a] give [b, c, a].
            return shoppingListItems
                .sortedBy { idsOrder.indexOf(it.id) }
                .toMutableList()
        }
    }

    internal data class ReplaceWithProduct(
        override val correlationId: String,
        override val shoppingListId: ShoppingListId,
        val product: ShoppingListItem.Product
    ) : Action() {

        override fun invoke(
            shoppingListItems: ArrayList<ShoppingListItem>
        ): List<ShoppingListItem> {
            // The replacement is appended at the end rather than at the old item's index. Example:
            // replacing p in [p, q, r] gives [q, r, p'].
            shoppingListItems.firstOrNull { it.id == product.id }?.let {
                shoppingListItems.remove(it)
                shoppingListItems.add(product)
            }
            return shoppingListItems
        }
    }

    internal data class SetCompletion(
        override val correlationId: String,
        override val shoppingListId: ShoppingListId,
        val itemId: String,
        val isCompleted: Boolean
    ) : Action() {

        override fun invoke(
            shoppingListItems: ArrayList<ShoppingListItem>
        ): List<ShoppingListItem> {
            val itemIndex = shoppingListItems.indexOfFirst { it.id == itemId }
            if (itemIndex != -1) {
                val item = shoppingListItems[itemIndex]
                // The when must cover every item kind to compile as an expression, so a new kind
                // of ShoppingListItem needs a case here.
                val updatedItem = when (item) {
                    is ShoppingListItem.Product -> item.copy(isCompleted = isCompleted)
                    is ShoppingListItem.WriteIn -> item.copy(isCompleted = isCompleted)
                    is ShoppingListItem.Offer -> item.copy(isCompleted = isCompleted)
                }
                // Removing the old item and inserting the copy at the same index keeps the item's
                // position.
                shoppingListItems.remove(item)
                shoppingListItems.add(itemIndex, updatedItem)
            }
            return shoppingListItems
        }
    }

    internal data class UpdateQuantity(
        override val correlationId: String,
        override val shoppingListId: ShoppingListId,
        val itemId: String,
        val quantity: Double,
    ) : Action() {

        override fun invoke(
            shoppingListItems: ArrayList<ShoppingListItem>
        ): List<ShoppingListItem> {
            val itemIndex = shoppingListItems.indexOfFirst { it.id == itemId }
            if (itemIndex != -1) {
                val item = shoppingListItems[itemIndex]
                // Quantity applies only to products; a write-in or offer with this id is left as
                // it is.
                if (item is ShoppingListItem.Product) {
                    val updatedItem = item.copy(quantity = quantity)
                    shoppingListItems.remove(item)
                    shoppingListItems.add(itemIndex, updatedItem)
                }
            }
            return shoppingListItems
        }
    }

    internal data class UpdateTitle(
        override val correlationId: String,
        override val shoppingListId: ShoppingListId,
        val itemId: String,
        val title: String,
    ) : Action() {

        override fun invoke(
            shoppingListItems: ArrayList<ShoppingListItem>
        ): List<ShoppingListItem> {
            val itemIndex = shoppingListItems
                .indexOfFirst { it.id == itemId }
            // The item with this id must be a write-in; the cast fails for any other kind.
            if (itemIndex != -1) {
                (shoppingListItems[itemIndex] as ShoppingListItem.WriteIn).let { item ->
                    val updatedItem = item.copy(title = title)
                    shoppingListItems.remove(item)
                    shoppingListItems.add(itemIndex, updatedItem)
                }
            }
            return shoppingListItems
        }
    }
}
