/*
 * Selects one fixed reaction by variant. Variants 0 and 2 only check that the input is a String,
 * variant 1 marks age as verified, and variant 3 sets a navigation argument's type. Variants 4 and
 * above clear error fields on state copies.
 */
package app.presentation.reducers

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.FirebaseMagicLinkLoginViewModelState
import com.caltano.platform.feature.identity.presentation.lordarel.DefaultLordaRelViewModel
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationDetailsModelState

@Suppress("UNCHECKED_CAST")
class MiscStateReducer(private val variant: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any {
        return when (variant) {
            // The cast throws ClassCastException for a non-String input; otherwise the branch
            // returns Unit.
            0 -> (state as String).run { Unit }
            1 -> (state as AgeVerificationDetailsModelState).copy(ageVerified = true)
            2 -> (state as String).run { Unit }
            3 -> (state as NavArgumentBuilder).run { type = NavType.k }
            4 -> (state as FirebaseMagicLinkLoginViewModelState).run { copy(error = null) }
            else -> {
                val withLog = state as DefaultLordaRelViewModel.LordaRelModelState
                // Both the shared commonState error and loginError are cleared.
                withLog.copy(commonState = withLog.commonState.copy(error = null), loginError = null)
            }
        }
    }
}
