/*
 * Maps each emitted shopping list to a Boolean saying whether it holds a write-in item whose title
 * equals the query, ignoring case, and passes that Boolean downstream.
 */
package com.caltano.platform.domain.shoppinglist

import com.caltano.platform.domain.shoppinglist.model.ShoppingList
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import kotlinx.coroutines.flow.FlowCollector

internal class ContainsWriteInCollector(
    private val downstream: FlowCollector<Boolean>,
    private val query: String
) : FlowCollector<ShoppingList> {
    override suspend fun emit(value: ShoppingList) {
        // Both sides are lowercased, so title "Milk" matches query "milk"; a list with no write-in
        // items emits false.
        val containsWriteIn = value.items
            .filterIsInstance<ShoppingListItem.WriteIn>()
            .any { it.title.lowercase() == query.lowercase() }

        downstream.emit(containsWriteIn)
    }
}
