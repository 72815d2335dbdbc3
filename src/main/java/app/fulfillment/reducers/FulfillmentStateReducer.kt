/*
 * Holds three unrelated transforms chosen by id, each reading the one captured value: id 0 sets
 * the pick-up fulfillment method from the shopper's preferred option, id 1 ignores its input and
 * returns a copy of a filter with its selection toggled, and any other id stores wallet info on a
 * wallet state.
 */
package app.fulfillment.reducers

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.domain.loyalty.models.rewards.LoyaltyWalletInfo
import com.caltano.platform.feature.priretix.presentation.pickup.PrireTixPickUpViewModelState
import com.caltano.platform.feature.products.presentation.search.ValueFilter
import com.caltano.platform.ui.priretix.presentation.api.util.toFulfillmentMethod
import com.caltano.platform.ui.loyalty.wallet.WalletModelState

public class FulfillmentStateReducer(public final val capturedValue: Any?, public final val id: Int) : Function1<Any?, Any> {
    public override fun invoke(value: Any?): Any {
        return when (id) {
            0 -> {
                val state = value as PrireTixPickUpViewModelState
                val account = capturedValue as ShopperAccount?
                val shop: WaysToShop? = account?.settings?.preferredFulfillmentOption?.let { WaysToShop.fromValue(it) }
                state.copy(fulfillmentMethod = shop.toFulfillmentMethod())
            }
            1 -> {
                // Copy of the captured filter with its selection toggled.
                val filter = capturedValue as ValueFilter
                ValueFilter(filter.id, filter.name, filter.values, !filter.isSelected)
            }
            else -> (value as WalletModelState).copy(walletInfo = capturedValue as LoyaltyWalletInfo?)
        }
    }
}
