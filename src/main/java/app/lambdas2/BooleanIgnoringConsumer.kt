/*
 * Accepts one argument and discards it. Index 0 casts it to Boolean and any other index to String.
 * Both return Unit, so a null or wrongly typed argument throws at the cast.
 */
package app.lambdas2

 class BooleanIgnoringConsumer(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                arg as kotlin.Boolean
                return Unit
            }
            else -> {
                arg as kotlin.String
                return Unit
            }
        }
    }
}
