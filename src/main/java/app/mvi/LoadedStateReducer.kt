/*
 * Picks a transform by kind. Kind 0 marks CommonState as loaded, clears its error and sets
 * hasSuccessfullyLoaded. Kind 2 clears the activating challenge id in the challenge list state.
 * Kind 1 and every kind other than 0 and 2 cast the argument to String and return Unit.
 */
package app.mvi

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListModelState

internal class LoadedStateReducer(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val state = value as CommonState
                state.copy(
                    dataLoadState = LoadState.Loaded,
                    error = null,
                    hasSuccessfullyLoaded = true,
                )
            }
            1 -> {
                value as String
                Unit
            }
            2 -> {
                val challengeListModelState = value as ChallengeListModelState
                challengeListModelState.copy(currentlyActivatingChallengeId = null)
            }
            else -> {
                value as String
                Unit
            }
        }
}
