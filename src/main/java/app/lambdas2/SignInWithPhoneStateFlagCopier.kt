package app.lambdas2

import com.caltano.platform.feature.identity.presentation.signinwithphone.DefaultSignInWithPhoneViewModel.SignInWithPhoneModelState

// Shared lambda class; [variant] selects the body that runs.
class SignInWithPhoneStateFlagCopier(@JvmField val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                p1 as String
                Unit
            }
            else -> {
                val state = p1 as SignInWithPhoneModelState
                // Returns a copy in which only isVerifyingPhone is changed, to true.
                state.copy(isVerifyingPhone = true)
            }
        }
    }
}
