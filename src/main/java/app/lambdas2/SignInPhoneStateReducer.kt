package app.lambdas2

import com.caltano.platform.feature.identity.presentation.signinwithphone.DefaultSignInWithPhoneViewModel.SignInWithPhoneModelState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.ui.componentCore.SwiftlySpinnerViewState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent

/**
 * Function1 whose [kind] picks a no-op string callback, a mapping from a string to a
 * top bar trailing text, or a reducer that copies a SignInWithPhoneModelState with a fresh
 * default spinner view state in its common state.
 */
class SignInPhoneStateReducer(
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Kinds other than 0 and 1 reduce the state. Only the spinner view state is replaced; every
     * other field of the state and its common state is kept.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            p0 as String
            Unit
        }
        1 -> TopBarTrailingContent.Text(p0 as String)
        else -> {
            (p0 as SignInWithPhoneModelState).copy(
                commonState = p0.commonState.copy(
                    spinnerViewState = SwiftlySpinnerViewState()
                )
            )
        }
    }
}
