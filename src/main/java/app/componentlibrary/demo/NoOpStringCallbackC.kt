/*
 * String callback whose invoke ignores the value and does nothing.
 */
package app.componentlibrary.demo

class NoOpStringCallbackC(
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {}
}
