/*
 * A (String) -> Unit that discards every string it receives.
 */
package app.cashback2

internal class IgnoringStringConsumer : (String) -> Unit {

    override fun invoke(value: String) = Unit
}
