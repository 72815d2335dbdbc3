/*
 * Callback taking one required and two nullable strings; it does nothing.
 */
package app.lambdas2

@Suppress("UNUSED_PARAMETER")
class NoOpStringHandler : Function3<String, String?, String?, Unit> {
    override fun invoke(p1: String, p2: String?, p3: String?) {
    }
}
