/*
 * Acts as a one-argument function picked by variant. Variant 0 casts to String and returns Unit,
 * and variant 1 makes a navigation argument a string. Variant 2 does the same and also allows
 * null. Any other variant marks a welcome state as setting up anonymously.
 */
package app.lambdas2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.feature.identity.presentation.welcome.DefaultWelcomeViewModel.WelcomeModelState

// Shared lambda class; [variant] selects the body that runs.
class WelcomeStateFlagCopier(@JvmField val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                p1 as String
                Unit
            }
            1 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                Unit
            }
            2 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                // Unlike variant 1, this variant lets the string argument be null.
                builder.nullable = true
                Unit
            }
            else -> {
                val state = p1 as WelcomeModelState
                state.copy(isSettingUpAnonymous = true)
            }
        }
    }
}
