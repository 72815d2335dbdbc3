/*
 * After a successful sync, refreshes the list and then deletes the synced actions from the local
 * queue, matching them by correlation id.
 */
package com.caltano.platform.data.shoppinglist.impl

import com.caltano.platform.domain.shoppinglist.action.Action
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId

@Suppress("MagicNumber")
internal suspend fun DefaultShoppingListRepository.removeSyncedActions(
    shoppingListId: ShoppingListId,
    actions: List<Action>,
) {
    refresh(listOf(shoppingListId))
    (actionQueue as DefaultShoppingListLocalDataSource).removeAll(actions.map { it.correlationId })
}
