/*
 * Reduces a successful store search into the in-store view state, replacing the store list, query
 * coordinates and selection and clearing any earlier in-store error.
 */
package app.mapping

import com.caltano.platform.feature.priretix.presentation.instore.PrireTixInStoreViewModelState
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultExternalEvent
import com.caltano.platform.framework.mvi.ExternalEvent
import kotlin.jvm.functions.Function1

class DidFindStoresReducer(
    private val event: ExternalEvent,
    private val selectedStoreId: String?,
) : Function1<PrireTixInStoreViewModelState, PrireTixInStoreViewModelState> {
    override fun invoke(old: PrireTixInStoreViewModelState): PrireTixInStoreViewModelState {
        // The cast expects this reducer to be built only for a DidFindStores event; any other
        // event throws ClassCastException here. The selection comes from the constructor, not the
        // event, so a null selectedStoreId clears it.
        val found = event as FulfillmentStoreSearchResultExternalEvent.DidFindStores
        return old.copy(
            stores = found.stores,
            queryCoordinates = found.coordinates,
            selectedStoreId = selectedStoreId,
            inStoreError = null,
        )
    }
}
