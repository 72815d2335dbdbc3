/*
 * Accepts a String argument, discards it and returns Unit. A null or non-String argument throws at
 * the cast.
 */
package app.lambdas2

 class StringAckConsumer : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        arg as kotlin.String
        return Unit
    }
}
