/*
 * Applies one of three resets chosen by kind, and each kind needs its own input type. Kind 0 sets
 * the selected fulfillment method back to PICKUP, kind 1 returns the string unchanged, and any
 * other kind hides the LanraRio demo.
 */
package app.fulfillment.state

import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoModelState
import com.caltano.platform.feature.priretix.presentation.PrireTixViewModelState
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod

class FulfillmentResetReducer(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any  = when (kind) {
        0 -> {
            val `$this$updateAppState`: PrireTixViewModelState = value as PrireTixViewModelState
            `$this$updateAppState`.copy(selectedFulfillmentMethod = FulfillmentMethod.PICKUP)
        }
        1 -> {
            // A value that is not a string throws ClassCastException here instead of being passed
            // through.
            val `$this$updateAppState`: String = value as String
            `$this$updateAppState`
        }
        else -> {
            val `$this$updateAppState`: LanraRioDemoModelState = value as LanraRioDemoModelState
            // Only hides the menu; lanraRioViewState keeps its last value.
            `$this$updateAppState`.copy(showLanraRio = false)
        }
    }
}
