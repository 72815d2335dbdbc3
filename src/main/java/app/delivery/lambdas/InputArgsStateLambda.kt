/*
 * Kind 0 fills the edit fields of a UserAddressModelState from delivery-address arguments; any
 * other kind maps a cart response through the data source's add mapping.
 */
package app.delivery.lambdas

import com.caltano.platform.data.cart.impl.DefaultCartRemoteDataSource
import com.caltano.platform.feature.priretix.presentation.savedaddresses.InputDeliveryAddressArguments
import com.caltano.platform.feature.priretix.presentation.savedaddresses.UserAddressModelState
import com.caltano.platform.swiftlyservice.shoppingcart.model.ShoppingCartResponse

class InputArgsStateLambda(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // An empty deliveryAddressId makes isEdit false, while that empty id is still stored as
        // editDiscoveryAddressId.
        0 -> (p1 as UserAddressModelState).copy(isEdit = (target as InputDeliveryAddressArguments).deliveryAddressId.isNotEmpty(), editDiscoveryAddressId = target.deliveryAddressId, shouldPopBackStack = false)
        else -> DefaultCartRemoteDataSource.mapCartResponseForAdd(target as DefaultCartRemoteDataSource, p1 as ShoppingCartResponse)
    }
}
