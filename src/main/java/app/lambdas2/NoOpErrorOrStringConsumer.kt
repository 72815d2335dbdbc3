package app.lambdas2

import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentError

/** Several no-op callbacks in one class; [switching_field] selects which one runs. */
class NoOpErrorOrStringConsumer(@JvmField val switching_field: Int) : (Any?) -> Any? {

    /**
     * Selector 0 expects a SwiftlyWebViewComponentError and every other selector expects a String.
     * Both return Unit once the cast passes.
     */
    override fun invoke(p1: Any?): Any? {
        return when (switching_field) {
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
