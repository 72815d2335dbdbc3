/*
 * Kind 0 sets the product grid's common error from the payload, and any other kind replaces the
 * nearby stores list with the payload list.
 */
package app.brivetec.updates

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.ui.brandlandingpage.presentation.BriveTecPageProductGridModelState
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresModelState

class ErrorOrNearbyStoresUpdate(val payload: Any?, val kind: Int) :
    (Any?) -> Any? {
    /**
     * The list cast checks only that the payload is a List, not what its elements are.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as BriveTecPageProductGridModelState).copy(
            commonState = value.commonState.copy(error = payload as Error)
        )
        else -> (value as NearbyStoresModelState).copy(
            nearbyStores = payload as List<Nothing>
        )
    }
}
