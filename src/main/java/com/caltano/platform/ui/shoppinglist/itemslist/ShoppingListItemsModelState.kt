/*
 * Holds the items screen's state: the framework's common state and children view state, plus the
 * list id, the hidden flag and whether the list has no items.
 */
package com.caltano.platform.ui.shoppinglist.itemslist

import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

data class ShoppingListItemsModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val shoppingListId: ShoppingListId,
    val isHidden: Boolean,
    val isListEmpty: Boolean,
) : CompositeStateCommon {
    /**
     * Replaces only the two framework-owned fields and keeps the list id, isHidden and
     * isListEmpty; the copy is returned typed as Any.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): Any = copy(
        commonState = common,
        childrenViewState = childrenViewState,
    )
}
