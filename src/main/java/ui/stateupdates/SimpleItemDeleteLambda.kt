/*
 * Maps kind to a callback that type-checks its argument, returns Unit and otherwise does nothing
 * except a debug log for kind 1. Kinds 0 and 3 expect a Boolean, the rest a String; a mismatch
 * throws.
 */
package ui.stateupdates

import com.caltano.platform.util.slog

internal class SimpleItemDeleteLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as Boolean
                Unit
            }
            1 -> {
                p1 as String
                slog.d { "OldSwiftlyShoppingListItemViewState 'Simple' onDelete" }
                Unit
            }
            2 -> {
                p1 as String
                // The coupon card's default tertiary action: it does nothing.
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
