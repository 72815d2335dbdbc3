/*
 * Maps kind to a callback that returns Unit after a type check, logging only for kind 1. Kinds 0
 * to 2 expect a String and every other kind a Boolean, so a mismatch throws.
 */
package ui.stateupdates

import com.caltano.platform.util.slog

internal class SimpleItemProductClickLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as String
                Unit
            }
            1 -> {
                p1 as String
                slog.d { "OldSwiftlyShoppingListItemViewState 'Simple' onProductClick" }
                Unit
            }
            2 -> {
                p1 as String
                // The coupon card's default quaternary action: it does nothing.
                Unit
            }
            else -> {
                p1 as Boolean
                Unit
            }
        }
    }
}
