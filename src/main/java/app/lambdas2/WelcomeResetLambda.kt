package app.lambdas2

import com.caltano.platform.feature.identity.presentation.welcome.DefaultWelcomeViewModel

// Small lambdas merged into one class; [selector] picks the body that runs.
class WelcomeResetLambda(@JvmField val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Selector 0 only type-checks a Boolean; any other returns an unchanged copy of the
        // welcome state.
        return when (selector) {
            0 -> {
                p1 as Boolean
                Unit
            }
            else -> {
                (p1 as DefaultWelcomeViewModel.WelcomeModelState).copy()
            }
        }
    }
}
