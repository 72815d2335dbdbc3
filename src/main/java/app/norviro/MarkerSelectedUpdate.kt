/*
 * Produces a state transform for a tapped map marker: it records the selected store id and that
 * store's ways to shop, and turns a failed store update back to loaded.
 */
package app.norviro

import com.caltano.platform.feature.priretix.presentation.map.DefaultStoreLocatorMapViewModel
import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapIntent
import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapViewModelState
import com.caltano.platform.framework.mvi.LoadState

internal class MarkerSelectedUpdate(
    private val intent: StoreLocatorMapIntent,
    private val viewModel: DefaultStoreLocatorMapViewModel
): (StoreLocatorMapViewModelState) -> StoreLocatorMapViewModelState {
    override fun invoke(state: StoreLocatorMapViewModelState): StoreLocatorMapViewModelState {
        // Throws ClassCastException for any other intent type; after the cast, intent is
        // smart-cast, so the lookup below can read intent.storeId.
        val selectedStoreId = (intent as StoreLocatorMapIntent.OnMapMarkerSelected).storeId
        // The store is looked up in the view model's current stores, not in this state; with no
        // list or no match, selectedStoreWaysToShop becomes null.
        val selectedStore = viewModel.modelState.stores?.let { stores ->
            stores.find { store -> store.storeId == intent.storeId }
        }
        return state.copy(
            selectedStoreId = selectedStoreId,
            selectedStoreWaysToShop = selectedStore?.waysToShop,
            storeUpdateState = if (state.storeUpdateState == LoadState.Failed) {
                LoadState.Loaded
            } else {
                state.storeUpdateState
            }

        )
    }
}
