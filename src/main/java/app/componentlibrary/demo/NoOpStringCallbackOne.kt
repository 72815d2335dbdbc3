/*
 * Satisfies a (String) -> Unit parameter while discarding every value it receives.
 */
package app.componentlibrary.demo

internal class NoOpStringCallbackOne : (String) -> Unit {
    override fun invoke(it: String) {
        // Intentionally does nothing.
    }
}
