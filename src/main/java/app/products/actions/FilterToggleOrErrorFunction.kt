package app.products.actions

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.feature.identity.presentation.lordarel.DefaultLordaRelViewModel.LordaRelModelState
import com.caltano.platform.feature.products.presentation.search.ValueFilter
import com.caltano.platform.framework.mvi.CommonState

/**
 * Toggles the expanded state of the [captured] filter, or puts the [captured] error into the
 * tenant login state; [kind] selects which one runs.
 */
class FilterToggleOrErrorFunction(
    private val captured: Any,
    private val kind: Int,
) : (Any) -> Any {

    override fun invoke(o: Any): Any = when (kind) {
        0 -> {
            val filter = captured as ValueFilter
            // The argument is ignored. A new filter is built from [captured] with only isExpanded
            // flipped, so applying this twice restores the original.
            ValueFilter(filter.title, filter.name, !filter.isExpanded, filter.items)
        }
        else -> {
            val state = o as LordaRelModelState
            // Any kind other than 0 lands here. Storing the error also clears
            // isSettingUpAnonymous.
            state.copy(
                commonState = state.commonState.copy(error = captured as Error),
                isSettingUpAnonymous = false
            )
        }
    }
}
