/*
 * Picks a transform by kind: kind 0 drops the bottom sheet from a CommonState copy, kind 1 casts
 * to String and returns Unit, and every other kind returns the argument's text, which is "null"
 * for a null argument.
 */
package app.mvi

import com.caltano.platform.framework.mvi.CommonState

internal class CommonStateResetter(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val state = value as CommonState
                state.copy(bottomSheetViewState = null)
            }
            1 -> {
                value as String
                Unit
            }
            else -> value.toString()
        }
}
