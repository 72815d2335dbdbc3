/*
 * Produces a new challenge details model state from the view model's current state, with the given
 * challenge and its derived progress status filled in.
 */
package challengedetails

import com.caltano.platform.domain.loyalty.models.challenges.Challenge
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsModelState
import com.caltano.platform.ui.loyalty.challenges.model.toChallengeProgressStatus

internal class ChallengeDetailsStateUpdater(
    private val viewModel: com.caltano.platform.ui.loyalty.challenges.details.DefaultChallengeDetailsViewModel,
    private val challenge: Challenge,
) : (ChallengeDetailsModelState) -> ChallengeDetailsModelState {
    // The passed state is ignored; the view model's current state is copied instead.
    override fun invoke(modelState: ChallengeDetailsModelState): ChallengeDetailsModelState {
        // The progress status is computed from the same challenge that is stored, so the two
        // fields in the returned state always describe one challenge.
        return viewModel.modelState.copy(
            challenge = challenge,
            challengeProgressStatus = challenge.status.toChallengeProgressStatus(),
        )
    }
}
