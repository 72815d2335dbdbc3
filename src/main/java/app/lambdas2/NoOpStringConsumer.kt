package app.lambdas2

/** Several no-op callbacks in one class; [switching_field] selects which one runs. */
class NoOpStringConsumer(@JvmField val switching_field: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // The cast runs before the selector is read, so every selector throws on non-String input.
        p1 as String
        return when (switching_field) {
            0 -> Unit
            else -> Unit
        }
    }
}
