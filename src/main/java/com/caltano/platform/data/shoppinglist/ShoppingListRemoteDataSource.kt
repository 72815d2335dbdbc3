package com.caltano.platform.data.shoppinglist

import com.caltano.platform.data.shoppinglist.model.ShoppingListDto
import com.caltano.platform.domain.shoppinglist.action.Action
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

/** The shopping lists on the backend. */
internal interface ShoppingListRemoteDataSource {
    /** Copies the lists [ids] of the shopper [fromShopperId] into this shopper's lists of the same ids; one outcome per id, in order. */
    suspend fun copy(fromShopperId: String, ids: List<ShoppingListId>): List<Outcome<ShoppingListDto, Error>>

    /** Reads each list of [list]; one outcome per id, in order. */
    suspend fun getShoppingList(list: List<ShoppingListId>): List<Outcome<ShoppingListDto, Error>>

    /** Sends [actions] to list [id] at its [revision]. */
    suspend fun sync(id: ShoppingListId, revision: String, actions: ArrayList<Action>): Outcome<Unit, Error>
}
