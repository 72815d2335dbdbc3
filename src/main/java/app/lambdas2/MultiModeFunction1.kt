/*
 * Picks a behaviour by mode: modes 0 and 1 check that the argument is a String and return Unit,
 * and any other mode returns a sign-in-with-phone state copy whose dialog is cleared.
 */
package app.lambdas2

import com.caltano.platform.feature.identity.presentation.signinwithphone.DefaultSignInWithPhoneViewModel

internal class MultiModeFunction1(
    private val mode: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                (p1 as String).let { Unit }
            }
            1 -> {
                p1 as String
                Unit
            }
            else -> {
                val state = p1 as DefaultSignInWithPhoneViewModel.SignInWithPhoneModelState
                state.copy(commonState = state.commonState.copy(dialogViewState = null))
            }
        }
    }
}
