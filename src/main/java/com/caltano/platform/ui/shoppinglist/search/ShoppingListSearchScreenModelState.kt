/*
 * Model state of the search screen: the shared common state, the children's combined view state,
 * and the search query exactly as typed.
 */
package com.caltano.platform.ui.shoppinglist.search

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

internal data class ShoppingListSearchScreenModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val searchQuery: String,
) : CompositeStateCommon {
    /**
     * Replaces only the common parts and keeps searchQuery unchanged.
     */
    override fun copyCommon(
        common: CommonState,
        childrenViewState: CommonViewState,
    ) = copy(
        commonState = common,
        childrenViewState = childrenViewState,
    )
}
