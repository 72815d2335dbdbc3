/*
 * Maps kind to a callback that ignores its argument beyond a type check and returns Unit; kind 1
 * also writes a debug log. Kind 3 expects a Boolean, the other kinds a String, so a wrong or null
 * argument throws.
 */
package ui.stateupdates

import com.caltano.platform.util.slog

internal class SimpleItemCheckLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as String
                Unit
            }
            1 -> {
                p1 as String
                slog.d { "OldSwiftlyShoppingListItemViewState 'Simple' onCheckClicked" }
                Unit
            }
            2 -> {
                p1 as String
                // The coupon card's default primary action: it does nothing.
                Unit
            }
            3 -> {
                p1 as Boolean
                Unit
            }
            else -> {
                p1 as String
                Unit
            }
        }
    }
}
