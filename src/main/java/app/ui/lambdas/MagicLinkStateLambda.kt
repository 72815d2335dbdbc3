/*
 * Turns a loading flag off on one of two screen states: variant 0 takes the age verification
 * details state and any other variant the magic link login state, each returned as a new copy.
 */
package app.ui.lambdas

import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.FirebaseMagicLinkLoginViewModelState
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationDetailsModelState

class MagicLinkStateLambda(
    val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (variant) {
            0 -> (p1 as AgeVerificationDetailsModelState).copy(
                shouldShowLoadingIndicator = false,
            )
            else -> (p1 as FirebaseMagicLinkLoginViewModelState).copy(
                isLoading = false,
            )
        }
}
