package app.lambdas2

import com.caltano.platform.feature.identity.presentation.deleteaccount.DeleteAccountModelState
import com.caltano.platform.feature.identity.presentation.deleteaccount.DeleteAccountRequestStatus
import com.caltano.platform.framework.mvi.LoadState

/** Several callbacks in one class; [selector] selects which one runs. */
class DeleteAccountLoadedReducer(@JvmField val selector: Int) : (Any?) -> Any? {

    /**
     * Selectors 0 and 1 only check for a String and return Unit. Any other value expects a
     * DeleteAccountModelState.
     */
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
                // Any argument that is not a DeleteAccountModelState throws here rather than
                // coming back unchanged.
                val modelState = p1 as DeleteAccountModelState
                // Marks the request as sent and the screen as loaded
                modelState.copy(
                    modelState.commonState.copy(LoadState.Loaded),
                    DeleteAccountRequestStatus.Sent,
                )
            }
        }
    }
}
