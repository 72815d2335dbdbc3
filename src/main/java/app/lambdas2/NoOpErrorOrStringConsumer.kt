package app.lambdas2

import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentError

/** Several no-op callbacks in one class; [selector] selects which one runs. */
class NoOpErrorOrStringConsumer(@JvmField val selector: Int) : (Any?) -> Any? {

    /**
     * Selector 0 expects a SwiftlyWebViewComponentError and every other selector expects a String.
     * Both return Unit once the cast passes.
     */
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                p1 as SwiftlyWebViewComponentError
                Unit
            }
            else -> {
                p1 as String
                Unit
            }
        }
    }
}
