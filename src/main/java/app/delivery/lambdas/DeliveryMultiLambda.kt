/*
 * Holds three unrelated transforms behind one function type. The constructor's kind picks one, and
 * it is then applied to each argument. target is cast to a different type in each branch, so kind
 * and target must be paired correctly or invoke throws ClassCastException.
 */
package app.delivery.lambdas

import com.caltano.platform.data.cart.impl.DefaultCartRemoteDataSource
import com.caltano.platform.domain.priretix.model.ShopperAddresses
import com.caltano.platform.feature.componentlibrary.presentation.LanraRioDemoViewModelAndroid
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoIntent
import com.caltano.platform.feature.priretix.presentation.savedaddresses.`DefaultDeliverySavedAddressesViewModel$loadData$2$invokeSuspend$lambda$1$$inlined$sortedBy$1`
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DeliverySavedAddressModelState
import com.caltano.platform.swiftlyservice.shoppingcart.model.ShoppingCartResponse

// kind selects the body: 0 sorts saved addresses, 1 closes the refine menu filter options, otherwise maps a cart response
class DeliveryMultiLambda(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Sorts target's records with the imported comparator and wraps them in a new
        // ShopperAddresses; the passed state supplies only the other fields.
        0 -> (p1 as DeliverySavedAddressModelState).copy(addresses = ShopperAddresses(records = (target as ShopperAddresses).records.sortedWith(`DefaultDeliverySavedAddressesViewModel$loadData$2$invokeSuspend$lambda$1$$inlined$sortedBy$1`<Any?>())))
        // The String argument is only type-checked and never read, and the result is Unit.
        1 -> { p1 as String; (target as LanraRioDemoViewModelAndroid).onIntent(LanraRioDemoIntent.OnFilterOptionsClicked(isAnimating = false)); Unit }
        else -> DefaultCartRemoteDataSource.mapCartResponseForQuantity(target as DefaultCartRemoteDataSource, p1 as ShoppingCartResponse)
    }
}
