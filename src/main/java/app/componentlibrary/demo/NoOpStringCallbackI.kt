/*
 * Accepts any string and performs no action when invoked.
 */
package app.componentlibrary.demo

class NoOpStringCallbackI : (String) -> Unit {
    override fun invoke(value: String) {}
}
