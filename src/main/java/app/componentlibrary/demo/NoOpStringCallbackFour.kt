/*
 * A String callback whose invoke ignores its argument and has no effect.
 */
package app.componentlibrary.demo

internal class NoOpStringCallbackFour : (String) -> Unit {
    override fun invoke(it: String) {
        // Intentionally does nothing.
    }
}
