/*
 * Adapts a no-argument callback to a String consumer, discarding the string.
 */
package app.rewards

class CallbackStringConsumer(
    private val callback: () -> Unit,
) : (String) -> Unit {
    override fun invoke(
        text: String,
    ) = callback()
}
