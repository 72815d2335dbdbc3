/*
 * Maps each shopping-list action to a flat enum constant that can be stored in the database; an
 * add action gets a separate constant for each kind of item it adds.
 */
package com.caltano.platform.data.shoppinglist.impl.database

import com.caltano.platform.domain.shoppinglist.action.Action
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem

enum class ActionTypeDb {
    REMOVE,
    UPDATE_TITLE,
    ADD_PRODUCT,
    ADD_OFFER,
    ADD_WRITE_IN,
    REPLACE_WITH_PRODUCT,
    REORDER,
    SET_COMPLETION,
    UPDATE_QUANTITY;

    companion object {

        /**
         * The when is used as an expression with no else branch, so a new Action or
         * ShoppingListItem subtype will not compile until it is mapped here; for example, an Add
         * carrying a Product yields ADD_PRODUCT.
         */
        fun getActionTypeDb(action: Action): ActionTypeDb {
            return when (action) {
                is Action.Remove -> REMOVE
                is Action.ReplaceWithProduct -> REPLACE_WITH_PRODUCT
                is Action.UpdateTitle -> UPDATE_TITLE
                is Action.UpdateQuantity -> UPDATE_QUANTITY
                is Action.Add -> when (action.item) {
                    is ShoppingListItem.WriteIn -> ADD_WRITE_IN
                    is ShoppingListItem.Product -> ADD_PRODUCT
                    is ShoppingListItem.Offer -> ADD_OFFER
                }

                is Action.Reorder -> REORDER
                is Action.SetCompletion -> SET_COMPLETION
            }
        }
    }
}
