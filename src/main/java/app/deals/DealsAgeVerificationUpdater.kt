/*
 * Reducer for the deals home state: it returns a copy holding the given age verification result
 * and shows the cashback key tile only when expanded is false.
 */
package app.deals

import com.caltano.platform.feature.core.ageverification.models.AgeVerifiedResult
import com.caltano.platform.feature.deals.presentation.home.DealsHomeModelState

class DealsAgeVerificationUpdater(
    private val ageVerificationResult: AgeVerifiedResult?,
    private val expanded: Boolean,
) : (DealsHomeModelState) -> DealsHomeModelState {
    override fun invoke(state: DealsHomeModelState): DealsHomeModelState {
        return state.copy(
            ageVerificationResult = ageVerificationResult,
            shouldShowCashbackKeyTile = !expanded,
        )
    }
}
