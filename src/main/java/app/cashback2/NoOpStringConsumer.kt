/*
 * A string consumer whose invoke accepts a value and does nothing with it.
 */
package app.cashback2

internal class NoOpStringConsumer : (String) -> Unit {
    override fun invoke(unused: String) {}
}
