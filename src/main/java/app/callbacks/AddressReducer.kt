package app.callbacks

import com.caltano.platform.domain.priretix.model.ShopperAddress
import com.caltano.platform.feature.priretix.presentation.delivery.PrireTixDeliveryViewModelState

/**
 * Sets the default address and clears deliveryError together, so an old error never stays beside a
 * new address.
 */
class AddressReducer(
    val address: ShopperAddress,
) : (Any?) -> Any? {
    override fun invoke(stateInput: Any?): Any? =
        (stateInput as PrireTixDeliveryViewModelState).copy(
            shopperDefaultAddress = address,
            deliveryError = null,
        )
}
