package app.callbacks

import androidx.compose.runtime.MutableState
import com.caltano.platform.ui.componentCore.SwiftlyInterstitialAdViewState

/**
 * The interstitial's outcome: true when it loaded (it is shown), false when it is dismissed or failed,
 * which completes the placement.
 */
class AdCompletedCallback(
    private val onAdCompleted: (placementId: String) -> Unit,
    private val state: SwiftlyInterstitialAdViewState,
    private val isAdShown: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        isAdShown.value = shown
        if (!shown) onAdCompleted(state.placementId)
    }
}
