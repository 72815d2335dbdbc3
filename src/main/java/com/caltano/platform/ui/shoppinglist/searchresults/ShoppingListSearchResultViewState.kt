/*
 * Display state for the search results screen: a simple add row, a vertical product list, a flag
 * for whether results show, and an optional empty-state view for errors.
 */
package com.caltano.platform.ui.shoppinglist.searchresults

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState

/**
 * Like the options view state, it passes its own type to ViewStateCommon.
 */
public data class ShoppingListSearchResultViewState(
    override val commonViewState: CommonViewState,
    val addRowViewState: SwiftlyRowViewState.Simple,
    val productResultsViewState: SwiftlyVerticalListViewState.Products,
    val showResults: Boolean,
    val errorState: SwiftlyEmptyStateViewState?,
) : ViewStateCommon<ShoppingListSearchResultViewState>
