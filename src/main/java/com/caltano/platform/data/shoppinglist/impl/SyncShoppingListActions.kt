/*
 * Sends one list's share of the actions to the remote source along with the list's revision id. A
 * success goes to queue cleanup and a failure goes to add-error handling.
 */
package com.caltano.platform.data.shoppinglist.impl

import com.caltano.platform.domain.shoppinglist.action.Action
import com.caltano.platform.domain.shoppinglist.model.ShoppingList
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

internal suspend fun DefaultShoppingListRepository.syncShoppingListActions(
    shoppingList: ShoppingList,
    actions: List<Action>,
): Outcome<Unit, Error> {
    val shoppingListId = ShoppingListId.getFromIdValue(shoppingList.id)
    val actionsToSync =
        actions.filter { action -> action.shoppingListId.value == shoppingList.id }
    if (actionsToSync.isEmpty()) return Outcome.Success(Unit)
    return remoteDataSource
        .sync(shoppingListId, shoppingList.revisionId, ArrayList(actionsToSync)).doOnSuccess {
            removeSyncedActions(shoppingListId, actionsToSync)
        }.doOnError { error ->
            handleAddActionsError(error, actionsToSync, shoppingListId)
        }
}
