/*
 * Reduces a store-selection event into the in-store view state, taking the selected id from the
 * event and the store list from the constructor.
 */
package app.mapping

import com.caltano.platform.feature.priretix.presentation.instore.PrireTixInStoreViewModelState
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultExternalEvent
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.componentCore.SwiftlySelectionViewState
import kotlin.jvm.functions.Function1

internal class DidSelectStoreReducer(
    private val event: ExternalEvent,
    private val stores: List<SwiftlySelectionViewState>?
): Function1<PrireTixInStoreViewModelState, PrireTixInStoreViewModelState> {
    override fun invoke(old: PrireTixInStoreViewModelState): PrireTixInStoreViewModelState {
        // Any event other than DidSelectStore throws ClassCastException. The stores argument
        // replaces the list as given, so null clears it, while the coordinates and error keep
        // their old values.
        val storeId = (event as FulfillmentStoreSearchResultExternalEvent.DidSelectStore).storeId
        return old.copy(
            stores = stores,
            selectedStoreId = storeId,
        )
    }
}
