/*
 * Acts as a one-argument function picked by variant. Variant 0 casts to String and returns Unit,
 * and variant 1 returns a copy of a sign-in-with-phone state with loading turned off. Any other
 * variant returns a copy of a configuration state with editing turned on.
 */
package app.lambdas2

import com.caltano.platform.feature.debugmenu.presentation.DefaultMutableConfigurationViewModel.MutableConfigurationState
import com.caltano.platform.feature.identity.presentation.signinwithphone.DefaultSignInWithPhoneViewModel.SignInWithPhoneModelState

// Shared lambda class; [variant] selects the body that runs.
class MutableConfigurationStateCopier(@JvmField val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                p1 as String
                Unit
            }
            1 -> {
                val state = p1 as SignInWithPhoneModelState
                state.copy(isLoading = false)
            }
            else -> {
                val state = p1 as MutableConfigurationState
                state.copy(isEditing = true)
            }
        }
    }
}
