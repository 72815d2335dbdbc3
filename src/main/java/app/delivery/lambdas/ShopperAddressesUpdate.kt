/*
 * Builds a reducer that replaces the saved-addresses list in a DeliverySavedAddressModelState with
 * the list captured at construction.
 */
package app.delivery.lambdas

import com.caltano.platform.domain.priretix.model.ShopperAddress
import com.caltano.platform.domain.priretix.model.ShopperAddresses
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DeliverySavedAddressModelState

class ShopperAddressesUpdate(
    @JvmField val addresses: List<ShopperAddress>
) : (DeliverySavedAddressModelState) -> DeliverySavedAddressModelState {
    override fun invoke(state: DeliverySavedAddressModelState): DeliverySavedAddressModelState {
        // copy keeps all other fields; an empty list still produces a ShopperAddresses wrapper,
        // not null.
        return state.copy(shopperAddresses = ShopperAddresses(addresses))
    }
}
