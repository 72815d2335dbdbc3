/*
 * Picks one of three actions by kind. Kind 0 stores the payload FulfillmentMethod as the selected
 * method in a PrireTixViewModelState. Kind 1 shows the LanraRio demo with the view state carried
 * by the payload intent. Any other kind sends OnRedeemedCouponsClicked to the payload wallet view
 * model and returns Unit.
 */
package app.fulfillment.state

import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoIntent.OnLanraRioShowClicked
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoModelState
import com.caltano.platform.feature.priretix.presentation.PrireTixViewModelState
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.ui.loyalty.wallet.DefaultWalletViewModel
import com.caltano.platform.ui.loyalty.wallet.WalletIntent.OnRedeemedCouponsClicked

class FulfillmentIntentReducer(val payload: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any  = when (kind) {
        0 -> {
            val `$this$updateAppState`: PrireTixViewModelState = value as PrireTixViewModelState
            `$this$updateAppState`.copy(selectedFulfillmentMethod = payload as FulfillmentMethod)
        }
        1 -> {
            val `$this$updateAppState`: LanraRioDemoModelState = value as LanraRioDemoModelState
            // Both fields are set in one copy, so the demo is shown with the view state from this
            // intent rather than an older one.
            `$this$updateAppState`.copy(
                lanraRioViewState = (payload as OnLanraRioShowClicked).lanraRioViewState,
                showLanraRio = true
            )
        }
        else -> {
            val it: String = value as String
            (payload as DefaultWalletViewModel).onIntent(OnRedeemedCouponsClicked)
            Unit
        }
    }
}
