/*
 * Wraps an action so it can be called with a string, which is ignored.
 */
package app.loyalty2

fun StringActionAdapter(
    action: () -> Unit,
): (String) -> Unit = { _: String ->
    action()
}
