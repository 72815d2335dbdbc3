/*
 * Three match or update lambdas share one class, picked by kind and applied with the captured
 * value.
 */
package app.products.actions

import com.caltano.platform.feature.identity.presentation.codeverification.DefaultCodeVerificationViewModel
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationModelState
import com.caltano.platform.feature.products.presentation.search.ValueFilter
import com.caltano.platform.feature.products.presentation.searchscreen.SearchScreenModelState

/**
 * Match and state update functions sharing one class; [kind] selects which one runs
 * against the [captured] value.
 */
class SwitchingUpdateFunction(
    private val captured: Any,
    private val kind: Int,
) : (Any) -> Any {

    /**
     * Any kind other than 0 or 1 sets buttonReenableTime to the current time plus 60000 ms, so
     * 1000 gives 61000.
     */
    override fun invoke(o: Any): Any = when (kind) {
        // Kind 0 compares titles only, so filters that differ just in their items still match.
        0 -> (o as ValueFilter).title == (captured as ValueFilter).title
        1 -> (o as SearchScreenModelState).copy(searchQuery = captured as String)
        else -> (o as CodeVerificationModelState).copy(
            buttonReenableTime = (captured as DefaultCodeVerificationViewModel).timeProvider.currentTimeMillis() + 60000L,
        )
    }
}
