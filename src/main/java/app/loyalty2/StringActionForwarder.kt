/*
 * Adapts a no-argument action to a string callback that discards its argument.
 */
package app.loyalty2

fun StringActionForwarder(action: () -> Unit): (String) -> Unit = { action() }
