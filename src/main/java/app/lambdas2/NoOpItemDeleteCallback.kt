package app.lambdas2

import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState

/**
 * Every kind ignores the string and returns Unit.
 */
class NoOpItemDeleteCallback(val kind: Int) : Function1<String, Any?> {
    override fun invoke(string: String): Any? =
        when (kind) {
            0 -> Unit
            else -> Unit
        }
}
