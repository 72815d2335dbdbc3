/*
 * A string consumer that hands every value, unchanged, to the wrapped callback.
 */
package app.cashback2

internal class StringCallbackRelay(
    private val callback: (String) -> Unit,
) : (String) -> Unit {

    override fun invoke(value: String) {
        callback.invoke(value)
    }
}
