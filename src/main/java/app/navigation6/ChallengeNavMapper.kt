/*
 * Picks one of four argument transforms by kind: setting a navigation argument to boolean,
 * checking that the argument is a String, marking challenge details active, or clearing the
 * continue-loading flag. Each branch casts the argument and throws on a mismatched type.
 */
package app.navigation6

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.domain.loyalty.models.challenges.ChallengeStatus
import com.caltano.platform.feature.identity.presentation.noloyaltycard.NoLoyaltyCardModelState
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsModelState
import com.caltano.platform.ui.loyalty.challenges.model.ChallengeProgressStatus

/** [kind] selects which of the merged lambda bodies runs. */
public class ChallengeNavMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        // Any kind other than 0, 1 or 2 falls to the last branch.
        return when (kind) {
            0 -> {
                (argument as NavArgumentBuilder).type = NavType.BoolType
                Unit
            }
            1 -> {
                argument as String
                Unit
            }
            2 -> {
                val state = argument as ChallengeDetailsModelState
                // A null challenge stays null; the progress status is set to Active either way.
                state.copy(
                    challenge = state.challenge?.copy(status = ChallengeStatus.ACTIVE),
                    challengeProgressStatus = ChallengeProgressStatus.Active,
                )
            }
            else -> (argument as NoLoyaltyCardModelState).copy(isContinueLoading = false)
        }
    }
}
