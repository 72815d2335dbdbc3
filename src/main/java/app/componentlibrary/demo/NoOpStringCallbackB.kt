/*
 * String callback that ignores its argument and has no effect.
 */
package app.componentlibrary.demo

class NoOpStringCallbackB : (String) -> Unit {
    override fun invoke(value: String) {}
}
