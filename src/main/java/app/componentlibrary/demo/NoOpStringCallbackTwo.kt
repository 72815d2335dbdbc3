/*
 * Accepts a String and drops it, giving callers a callback with no effect.
 */
package app.componentlibrary.demo

internal class NoOpStringCallbackTwo : (String) -> Unit {
    override fun invoke(it: String) {
        // Intentionally does nothing.
    }
}
