/*
 * Model state for the search results screen, combining shared common state and child view state
 * with the write-in item id, the query, product card states, refresh and visibility flags, and an
 * optional store id and error state. It implements CompositeStateCommon, not StateCommon, so
 * shared updates must also supply child view state.
 */
package com.caltano.platform.ui.shoppinglist.searchresults

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState

internal data class ShoppingListSearchResultModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val writeInItemId: String,
    val searchQuery: String,
    val hProductCardViewStates: List<SwiftlyHProductCardViewState>,
    val canRefresh: Boolean,
    val addRowIcon: SemanticIcon,
    val showResults: Boolean,
    val storeId: String?,
    val errorState: SwiftlyEmptyStateViewState?,
) : CompositeStateCommon {

    /**
     * Replaces common state and child view state together in one copy, keeping every other field
     * as it was.
     */
    override fun copyCommon(
        common: CommonState,
        childrenViewState: CommonViewState,
    ): ShoppingListSearchResultModelState = copy(commonState = common, childrenViewState = childrenViewState)
}
