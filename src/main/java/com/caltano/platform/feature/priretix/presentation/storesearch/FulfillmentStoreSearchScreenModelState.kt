package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.util.coordinates.SwiftlyLatLong

/**
 * Screen Model State for the FulfillmentStoreSearchScreen
 *
 * @property fulfillmentMethod nullable [FulfillmentMethod] type used to direct the visual changes in the search screen
 * @property commonState the current [CommonState] of the store storesearch feature
 * @property childrenViewState the [CommonViewState] of the child components
 * @property searchQuery string containing the value set in the search bar
 * @property selectedStoreWaysToShop nullable list of [WaysToShop] offered by the selected store
 * @property selectedStoreId nullable [String] representing the store id of the store that the user has selected for shopping
 * @property userStoreId nullable [String] representing the store id of the store that the user has saved as their favorite
 * @property userWaysToShop nullable [WaysToShop] that can be set by the user in profile settings
 * @property storesFound State boolean used to suppress a state where the list of stores is empty, only is true if a store search operation resulted in no stores reported
 * @property queryCoordinates The current query [SwiftlyLatLong] used to populate Stores List
 * @property showCurrentLocationButton boolean to track show the user has location settings enabled or not, this boolean will be used to return if the user should enable location in system settings
 * @property isShoppingCartEmpty boolean to denote if the user's cart is empty
 * @property showFlyersButton boolean to denote if the flyers button is shown
 * @property isSettingStore boolean to denote if the 'Shop This Store' button was clicked recently
 */
data class FulfillmentStoreSearchScreenModelState(
   override val commonState: CommonState,
   override val childrenViewState: CommonViewState,
   val searchQuery: String,
   val fulfillmentMethod: FulfillmentMethod?,
   val selectedStoreWaysToShop: List<WaysToShop>?,
   val selectedStoreId: String?,
   val userStoreId: String?,
   val userWaysToShop: WaysToShop?,
   val storesFound: Boolean,
   val queryCoordinates: SwiftlyLatLong?,
   val showCurrentLocationButton: Boolean,
   val isShoppingCartEmpty: Boolean,
   val showFlyersButton: Boolean,
   val isSettingStore: Boolean,
) : CompositeStateCommon {
   /**
    * Swaps in only the shared common state and children view state. Every screen-specific field,
    * from the search query to the selected store and button flags, carries over unchanged. As a
    * data class, the copy is compared on all fourteen properties, so two states that differ only
    * in isSettingStore or storesFound are still unequal.
    */
   override fun copyCommon(common: CommonState, childrenViewState: CommonViewState) =
      copy(commonState = common, childrenViewState = childrenViewState)
}
