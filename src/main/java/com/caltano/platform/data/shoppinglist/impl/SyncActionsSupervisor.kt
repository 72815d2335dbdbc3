/*
 * Starts a sync of queued actions with quantity updates left out. If nothing remains, it returns a
 * single success; otherwise it syncs every list in the current state.
 */
package com.caltano.platform.data.shoppinglist.impl

import com.caltano.platform.domain.shoppinglist.action.Action
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.flow.first

internal suspend fun DefaultShoppingListRepository.syncActions(actions: List<Action>): List<Outcome<Unit, Error>> {
    val actionsToSync = actions.filter { action -> action !is Action.UpdateQuantity }
    if (actionsToSync.isEmpty()) return listOf(Outcome.Success(Unit))
    val shoppingLists = shoppingListState.first()
    return syncShoppingLists(shoppingLists, actionsToSync)
}
