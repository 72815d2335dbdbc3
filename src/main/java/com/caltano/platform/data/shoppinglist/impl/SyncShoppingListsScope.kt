/*
 * Syncs every list concurrently with one async child per list, and each child gets the full action
 * list to filter for itself. A thrown failure in one child does not by itself cancel the
 * supervisor scope.
 */
package com.caltano.platform.data.shoppinglist.impl

import com.caltano.platform.domain.shoppinglist.action.Action
import com.caltano.platform.domain.shoppinglist.model.ShoppingList
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope

internal suspend fun DefaultShoppingListRepository.syncShoppingLists(
    shoppingLists: List<ShoppingList>,
    actions: List<Action>,
): List<Outcome<Unit, Error>> =
    supervisorScope {
        // Outcomes come back in the same order as shoppingLists, and an empty input gives an empty
        // result.
        shoppingLists
            .map { shoppingList ->
                async { syncShoppingListActions(shoppingList, actions) }
            }.awaitAll()
    }
