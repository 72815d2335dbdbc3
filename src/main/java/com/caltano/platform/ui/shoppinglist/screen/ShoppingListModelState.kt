/*
 * Holds the shopping list screen's model state: shared common and child view state plus screen
 * fields such as the selected store, connectivity, product and offer lists, tab, menu and
 * back-button flags. It implements CompositeStateCommon, so the shared parts can be swapped
 * through copyCommon.
 */
package com.caltano.platform.ui.shoppinglist.screen

import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

data class ShoppingListModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val selectedStoreId: String?,
    val isNetworkConnectionEstablished: Boolean,
    val shoppingListProducts: List<ShoppingListItem>,
    val shoppingListOffers: List<ShoppingListItem>,
    val shouldShowSettingsDropdownMenu: Boolean,
    val selectedTab: Tabs,
    val tappedOfferItem: ShoppingListItem.Offer?,
    val backButtonEnabled: Boolean
) : CompositeStateCommon {
    /**
     * Because it uses the data-class copy, only commonState and childrenViewState are replaced,
     * and every screen-specific field keeps its current value.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): ShoppingListModelState =
        copy(commonState = common, childrenViewState = childrenViewState)
}
