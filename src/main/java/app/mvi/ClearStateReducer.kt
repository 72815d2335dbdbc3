/*
 * Picks a transform by kind: kind 0 returns a CommonState copy without its toast alert, and any
 * other kind casts the argument to String and returns Unit.
 */
package app.mvi

import com.caltano.platform.framework.mvi.CommonState

internal class ClearStateReducer(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val state = value as CommonState
                state.copy(toastAlertViewState = null)
            }
            else -> {
                value as String
                Unit
            }
        }
}
