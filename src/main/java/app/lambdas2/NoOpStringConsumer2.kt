package app.lambdas2

/**
 * Function1 that only checks that its argument is a string.
 */
class NoOpStringConsumer2 : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        // Throws on null or a non-string argument; otherwise has no effect.
        p0 as String
        return Unit
    }
}
