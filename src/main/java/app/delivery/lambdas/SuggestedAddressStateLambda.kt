/*
 * Records a chosen address and its index on a SuggestedDeliveryAddressModelState. Both values come
 * from the constructor, so each instance applies the same selection to whatever state it receives.
 */
package app.delivery.lambdas

import com.caltano.platform.domain.priretix.model.Address
import com.caltano.platform.feature.priretix.presentation.savedaddresses.SuggestedDeliveryAddressModelState

class SuggestedAddressStateLambda(
    private val address: Address,
    private val selectedIndex: Int,
) : (Any?) -> Any? {
    /**
     * selectedIndex is stored as addressIndexSelected without any bounds check.
     */
    override fun invoke(p1: Any?): Any? = (p1 as SuggestedDeliveryAddressModelState).copy(addressSelected = address, addressIndexSelected = selectedIndex)
}
