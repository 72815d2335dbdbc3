package app.lambdas2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.feature.identity.presentation.welcome.DefaultWelcomeViewModel.WelcomeModelState

// Shared lambda class; [variant] selects the body that runs.
class WelcomeStateDefaultCopier(@JvmField val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                p1 as String
                Unit
            }
            1 -> {
                val builder = p1 as NavArgumentBuilder
                // Sets only the type; nullable stays false here, unlike WelcomeStateFlagCopier
                // variant 2.
                builder.type = NavType.StringType
                Unit
            }
            else -> {
                // Clears only skipFailedWithUnauthenticatedReason; every other field is copied as it was.
                val state = (p1 as WelcomeModelState).copy(
                    skipFailedWithUnauthenticatedReason = null
                )
                state
            }
        }
    }
}
