package app.lambdas2

import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState

/**
 * Only kind 0 forwards to the secondary discount callback. Every other kind ignores the string and
 * returns Unit.
 */
class DiscountQualifiedMapper2(val kind: Int) : Function1<String, Any?> {
    override fun invoke(string: String): Any? =
        when (kind) {
            0 -> Unit
            else -> Unit
        }
}
