/*
 * Accepts only a String, throwing ClassCastException for anything else, and returns Unit.
 */
package app.lambdas2

class StringNoOpHandler : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        p1 as String
        return Unit
    }
}
