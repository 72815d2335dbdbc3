package app.lambdas2

import com.caltano.platform.feature.identity.presentation.welcome.DefaultWelcomeViewModel

// Small lambdas merged into one class; [selector] picks the body that runs.
class WelcomeStateLambda(@JvmField val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any selector above 1 returns an unchanged copy of the welcome state.
        return when (selector) {
            0 -> {
                // Selectors 0 and 1 only type-check the argument.
                p1 as Boolean
                Unit
            }
            1 -> {
                p1 as String
                Unit
            }
            else -> (p1 as DefaultWelcomeViewModel.WelcomeModelState).copy()
        }
    }
}
