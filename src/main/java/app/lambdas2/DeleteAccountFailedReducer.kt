/*
 * Reduces a delete account model state to its failed form; selectors 0 and 1 are String callbacks
 * that do nothing except return Unit.
 */
package app.lambdas2

import com.caltano.platform.feature.identity.presentation.deleteaccount.DeleteAccountModelState
import com.caltano.platform.feature.identity.presentation.deleteaccount.DeleteAccountRequestStatus
import com.caltano.platform.framework.mvi.LoadState

/** Several callbacks in one class; [selector] selects which one runs. */
class DeleteAccountFailedReducer(@JvmField val selector: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                p1 as String
                Unit
            }
            1 -> {
                p1 as String
                Unit
            }
            else -> {
                // copy is called positionally, so the common state and the request status fill its
                // first two parameters and every field not passed keeps its current value.
                val modelState = p1 as DeleteAccountModelState
                // Marks the request and the screen as failed
                modelState.copy(
                    modelState.commonState.copy(LoadState.Failed),
                    DeleteAccountRequestStatus.Failed,
                )
            }
        }
    }
}
