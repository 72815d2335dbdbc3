/*
 * Builds the first HomePageModelState from the home page and nav tiles configuration plus a
 * starting store id. That id may be null and is stored unchanged as selectedStore.
 */
package com.caltano.platform.ui.home

import com.caltano.platform.framework.config.HomePageConfiguration
import com.caltano.platform.framework.config.NavTilesMenuConfiguration
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory

public data class HomePageModelStateFactory(
    private val homePageConfiguration: HomePageConfiguration,
    private val navTilesMenuConfiguration: NavTilesMenuConfiguration,
    private val initialSelectedStoreId: String?,
) : ModelStateFactory {
    override fun initialModelState(): HomePageModelState {
        // Flags start false and the tracker list starts empty. isEcommerceLoaded, isFirstLoad and
        // productHomeHasBeenPresented are not passed, so they take their defaults of false, true
        // and false.
        return HomePageModelState(
            keyTileModelState = homePageConfiguration.keyTilesDestination,
            commonState = CommonState(),
            childrenViewState = CommonViewState(),
            inboxState = HomePageModelState.InboxState.Disabled, // Inbox state is disabled by default
            navigatedToFulfillment = false,
            navTilesMenuModelState = navTilesMenuConfiguration.navTiles,
            selectedStore = initialSelectedStoreId,
            isAdCompleted = false,
            shopActionRequiresSelectedStore = false,
            visibilityTrackerViewStateList = emptyList(),
        )
    }
}
