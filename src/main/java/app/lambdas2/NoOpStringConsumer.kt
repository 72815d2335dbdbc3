package app.lambdas2

/** Several no-op callbacks in one class; [selector] selects which one runs. */
class NoOpStringConsumer(@JvmField val selector: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // The cast runs before the selector is read, so every selector throws on non-String input.
        p1 as String
        return when (selector) {
            0 -> Unit
            else -> Unit
        }
    }
}
