/*
 * Adapts a no-argument callback to a string consumer, dropping the string on each call.
 */
package app.cashback2

internal class UnitCallbackAdapter(
    private val callback: () -> Unit,
) : (String) -> Unit {

    override fun invoke(value: String) {
        callback.invoke()
    }
}
