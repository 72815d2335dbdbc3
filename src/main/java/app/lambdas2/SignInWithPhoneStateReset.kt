/*
 * Acts as a one-argument function picked by variant. Variant 0 casts to String and returns Unit,
 * and variant 1 wraps the string as top-bar text content. Any other variant returns a sign-in
 * state with its dialog cleared.
 */
package app.lambdas2

import com.caltano.platform.feature.identity.presentation.signinwithphone.DefaultSignInWithPhoneViewModel.SignInWithPhoneModelState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent

// Shared lambda class; [variant] selects the body that runs.
class SignInWithPhoneStateReset(@JvmField val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                p1 as String
                Unit
            }
            1 -> TopBarTrailingContent.Text(p1 as String)
            else -> {
                val state = p1 as SignInWithPhoneModelState
                // The nested commonState is copied as well, so that dialogViewState is the only
                // field inside it that is cleared.
                state.copy(commonState = state.commonState.copy(dialogViewState = null))
            }
        }
    }
}
