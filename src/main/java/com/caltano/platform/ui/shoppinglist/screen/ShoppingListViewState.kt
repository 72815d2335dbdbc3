/*
 * Describes the view state rendered for the shopping list screen. It pairs the shared common and
 * screen view states with the search bar, tabs, alert and circular core component states, and
 * implements ScreenViewState typed on itself.
 */
package com.caltano.platform.ui.shoppinglist.screen

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.InContentAlertViewState.Error
import com.caltano.platform.ui.componentCore.SwiftlyCircularCoreViewState
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyTabsViewState

/**
 * tabsViewState and alertViewState are nullable, and the alert is typed as
 * InContentAlertViewState.Error, so it can only hold an error alert.
 */
data class ShoppingListViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val searchBarViewState: SwiftlySearchBarViewState,
    val tabsViewState: SwiftlyTabsViewState?,
    val alertViewState: Error?,
    val circularCoreViewState: SwiftlyCircularCoreViewState
) : ScreenViewState<ShoppingListViewState>
