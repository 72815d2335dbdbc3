/*
 * Picks an action by kind with a single payload. Kind 0 puts the payload dialog into a CommonState
 * copy, and kind 1 sets a challenge's progress status. Every other kind takes a clicked LatLng and
 * runs the map view state's click action. The payload's type must match the kind, or the cast
 * fails.
 */
package app.mvi

import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapViewState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.loyalty.challenges.model.ChallengeProgressStatus
import com.caltano.platform.ui.loyalty.challenges.model.StatefulChallenge

import androidx.compose.runtime.MutableState

import com.google.android.gms.maps.model.LatLng

internal class DialogAndChallengeReducer(
    private val kind: Int,
    private val payload: Any,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val state = value as CommonState
                state.copy(dialogViewState = payload as SwiftlyDialogViewState)
            }
            1 -> {
                val challenge = value as StatefulChallenge
                challenge.copy(uiProgressState = payload as ChallengeProgressStatus)
            }
            else -> {
                val latLng = value as LatLng
                val clickHandler = payload as MutableState<StoreLocatorMapViewState>
                // The handler is read from the current map state at click time, so a replaced
                // state value is picked up.
                clickHandler.value.onMapClickedAction.invoke()
                Unit
            }
        }
}
