/*
 * Handles a failed sync of one list's actions. On a max-list-size error it drops the queued
 * additions, adjusts the cached count and refreshes the list. For any error it then logs one
 * failure per addition and emits the error.
 */
package com.caltano.platform.data.shoppinglist.impl

import com.caltano.platform.domain.shoppinglist.action.Action
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.domain.shoppinglist.model.isMaxListSizeExceeded
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.EcomActionFailure

@Suppress("DEPRECATION")
internal suspend fun DefaultShoppingListRepository.handleAddActionsError(
    error: Error,
    actions: List<Action>,
    shoppingListId: ShoppingListId,
) {
    if (error.isMaxListSizeExceeded()) {
        // Drop the queued additions the list can't hold and lower the stored item count to match
        val addActions = actions.mapNotNull { action -> if (action is Action.Add) action else null }
        (actionQueue as DefaultShoppingListLocalDataSource).removeAll(addActions.map { it.correlationId })
        // A missing count is treated as 0; with a cached count of 5 and 2 dropped additions, the
        // stored value becomes 3.
        val itemCount = cache[shoppingListId] ?: 0
        cache[shoppingListId] = itemCount - addActions.size
        refresh(listOf(shoppingListId))
    }

    // Runs for every error type, not only size errors, and logs one identical event per Add
    // action, so 3 additions produce 3 events.
    actions
        .mapNotNull { action -> if (action is Action.Add) action else null }
        .forEach { _ ->
            logger.logEvent(
                EcomActionFailure(
                    "Add To List",
                    error.parseErrorForAnalytics(),
                    null,
                ),
            )
        }

    // The error is emitted last, after the queue, cache and logging steps are done.
    events.emit(error)
}
