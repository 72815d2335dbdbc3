/*
 * Bundles what the shopping-list search screen renders: the shared common and screen-level state
 * that ScreenViewState requires, plus the state of its search bar.
 */
package com.caltano.platform.ui.shoppinglist.search

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState

public data class ShoppingListSearchScreenViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val searchBarViewState: SwiftlySearchBarViewState
): ScreenViewState<ShoppingListSearchScreenViewState>
