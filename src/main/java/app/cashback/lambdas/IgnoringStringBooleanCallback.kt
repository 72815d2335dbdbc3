/*
 * A two-argument callback that takes a String and a Boolean, uses neither, and returns Unit.
 */
package app.cashback.lambdas

internal class IgnoringStringBooleanCallback : Function2<String, Boolean, Unit> {
    override fun invoke(ignored: String, flag: Boolean) {
        flag
        return
    }
}
