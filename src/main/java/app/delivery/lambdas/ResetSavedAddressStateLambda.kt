package app.delivery.lambdas

import com.caltano.platform.feature.priretix.presentation.savedaddresses.DeliverySavedAddressModelState

class ResetSavedAddressStateLambda : (Any?) -> Any? {
    /**
     * Every field except shopperAddresses is copied unchanged.
     */
    override fun invoke(p1: Any?): Any? = (p1 as DeliverySavedAddressModelState).copy(shopperAddresses = null)
}
