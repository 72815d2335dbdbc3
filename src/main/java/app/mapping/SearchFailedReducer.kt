/*
 * Reduces a failed store search into the in-store view state by clearing the stores and selection
 * and storing the event's error.
 */
package app.mapping

import com.caltano.platform.feature.priretix.presentation.instore.PrireTixInStoreViewModelState
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultExternalEvent
import com.caltano.platform.framework.mvi.ExternalEvent
import kotlin.jvm.functions.Function1

internal class SearchFailedReducer(
    private val event: ExternalEvent
): Function1<PrireTixInStoreViewModelState, PrireTixInStoreViewModelState> {
    override fun invoke(old: PrireTixInStoreViewModelState): PrireTixInStoreViewModelState {
        // Only a DidStoreSearchFailed event is valid here; any other event throws
        // ClassCastException.
        val error = (event as FulfillmentStoreSearchResultExternalEvent.DidStoreSearchFailed).error
        return old.copy(stores = null, selectedStoreId = null, inStoreError = error)
    }
}

