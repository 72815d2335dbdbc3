/*
 * Dispatches on the constructor id to five behaviours: starting a claim submission on the state,
 * two string handlers, declaring a navigation argument as boolean, and a non-empty check on a
 * string.
 */
package app.cashback

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.ui.cashback.claim.ClaimState
import com.caltano.platform.ui.cashback.claim.FileAClaimModelState
import com.caltano.platform.util.logger

class FileAClaimMultiAction(
    val id: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? =
        when (id) {
            0 -> {
                val state = input as FileAClaimModelState
                // Clearing the common error while switching to Submitting ensures that an error
                // from an earlier attempt does not remain in the state once a new submission
                // starts.
                state.copy(
                    commonState = state.commonState.copy(error = null),
                    claimState = ClaimState.Submitting,
                )
            }
            1 -> {
                input as String
                logger.v { "Tapped 'Vertical Info Hug'" }
                Unit
            }
            2 -> { input as String; Unit }
            3 -> {
                val builder = input as NavArgumentBuilder
                // Called with a navigation argument builder, so the argument being built is typed
                // as a boolean.
                builder.type = NavType.BoolType
                Unit
            }
            else -> (input as String).isNotEmpty()
        }
}
