package com.caltano.platform.data.shoppinglist

import com.caltano.platform.domain.shoppinglist.action.Action
import com.caltano.platform.domain.shoppinglist.model.DatabaseError
import com.caltano.platform.framework.outcome.Outcome

/** Changes to the shopping lists, kept until they are synced with the backend. */
interface ShoppingListActionQueue {
    /** Queues [action]; an add of an item already on a list is refused as a duplicate. */
    suspend fun enqueue(action: Action): Outcome<Any, DatabaseError>
}
