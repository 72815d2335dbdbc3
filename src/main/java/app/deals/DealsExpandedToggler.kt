/*
 * Reducer that clears the stored age verification result and shows the cashback key tile only when
 * expanded is false.
 */
package app.deals

import com.caltano.platform.feature.deals.presentation.home.DealsHomeModelState

class DealsExpandedToggler(
    private val expanded: Boolean,
) : (DealsHomeModelState) -> DealsHomeModelState {
    override fun invoke(state: DealsHomeModelState): DealsHomeModelState {
        return state.copy(ageVerificationResult = null, shouldShowCashbackKeyTile = !expanded)
    }
}
