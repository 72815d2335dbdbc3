/*
 * Display state for the search options screen: a section view state ready to render, plus the same
 * query and visibility fields the model state holds.
 */
package com.caltano.platform.ui.shoppinglist.searchoptions

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState

public data class ShoppingListSearchOptionsViewState(
    override val commonViewState: CommonViewState,
    val optionsSectionViewState: SwiftlySectionViewState,
    val searchQuery: String,
    val showOptions: Boolean,
) : ViewStateCommon<ShoppingListSearchOptionsViewState>
