/*
 * Wraps a string callback and passes each received string straight to it.
 */
package app.cashback2

internal class StringCallbackForwarder(
    private val callback: (String) -> Unit,
) : (String) -> Unit {

    override fun invoke(p1: String) {
        callback(p1)
    }
}
