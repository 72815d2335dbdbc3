/*
 * Picks one of two actions by kind: kind 0 copies a PrireTixViewModelState, marking the cart empty
 * when the payload cart has no items; any other kind sends OnRewardsHistoryClicked to the payload
 * wallet view model and returns Unit.
 */
package app.fulfillment.state

import com.caltano.platform.domain.cart.model.ShoppingCart
import com.caltano.platform.feature.priretix.presentation.PrireTixViewModelState
import com.caltano.platform.ui.loyalty.wallet.DefaultWalletViewModel
import com.caltano.platform.ui.loyalty.wallet.WalletIntent.OnRewardsHistoryClicked

class CartEmptyIntentReducer(val payload: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any  = when (kind) {
        0 -> {
            // The payload must be a ShoppingCart in this branch, or the cast throws
            // ClassCastException.
            val `$this$updateAppState`: PrireTixViewModelState = value as PrireTixViewModelState
            `$this$updateAppState`.copy(isCartEmpty = (payload as ShoppingCart).items.isEmpty())
        }
        else -> {
            val it: String = value as String
            (payload as DefaultWalletViewModel).onIntent(OnRewardsHistoryClicked)
            Unit
        }
    }
}
