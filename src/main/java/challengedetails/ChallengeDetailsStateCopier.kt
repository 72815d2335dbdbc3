/*
 * Returns a copy of the challenge details state with the selected store cleared, leaving all other
 * fields as they were.
 */
package challengedetails

import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsCompositeModelState

class ChallengeDetailsStateCopier : (ChallengeDetailsCompositeModelState) -> ChallengeDetailsCompositeModelState {
    override fun invoke(state: ChallengeDetailsCompositeModelState): ChallengeDetailsCompositeModelState {
        return state.copy(selectedStoreId = null)
    }
}
