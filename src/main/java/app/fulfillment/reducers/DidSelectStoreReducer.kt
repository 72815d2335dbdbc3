/*
 * Turns a store-selection event into a pick-up state update: the reducer captures the event and a
 * store list, then, when invoked with the current state, returns a copy that carries that list and
 * the chosen store's id and ways to shop.
 */
package app.fulfillment.reducers

import com.caltano.platform.feature.priretix.presentation.pickup.PrireTixPickUpViewModelState
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultExternalEvent
import com.caltano.platform.framework.mvi.ExternalEvent

public class DidSelectStoreReducer(public final val event: ExternalEvent, public final val stores: ArrayList<*>) : Function1<Any?, Any> {
    public override fun invoke(value: Any?): Any {
        val state = value as PrireTixPickUpViewModelState
        // Both casts throw ClassCastException when given another state or event type, so only a
        // DidSelectStore event fits.
        val selected = event as FulfillmentStoreSearchResultExternalEvent.DidSelectStore
        return state.copy(
            stores = stores.uncheckedCast(),
            selectedStoreId = selected.storeId,
            selectedStoreWaysToShop = selected.storeWaysToShop)
    }
}

// Passes the value through unchanged under the element type that the target expects.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T
