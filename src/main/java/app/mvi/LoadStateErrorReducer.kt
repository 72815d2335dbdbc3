/*
 * Returns a CommonState copy with the load state and error given at construction and all other
 * fields unchanged; any input that is not a CommonState fails the cast.
 */
package app.mvi

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.LoadState

internal class LoadStateErrorReducer(
    private val loadState: LoadState,
    private val error: Error,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val state = value as CommonState
        return state.copy(
            dataLoadState = loadState,
            error = error,
        )
    }
}
