/*
 * Toggles one option inside a search value filter. It reads the current filters from the view
 * model, builds a replacement list with ValueFilterUpdater, and writes that list back through
 * updateState.
 */
package app.products.actions2

import app.queries.ValueFilterMapper
import com.caltano.platform.feature.products.presentation.search.DefaultSearchViewModel
import com.caltano.platform.feature.products.presentation.search.Flag
import com.caltano.platform.feature.products.presentation.search.SearchModelState
import com.caltano.platform.feature.products.presentation.search.ValueFilter
import com.caltano.platform.util.replaceItemMatching

internal class FilterReplaceAction(
    private val viewModel: DefaultSearchViewModel,
    private val filter: ValueFilter,
    private val flag: Flag,
) : (String) -> Unit {
    override fun invoke(text: String) {
        // The cast throws ClassCastException if modelState is not a SearchModelState.
        val originalFilters = (viewModel.modelState as SearchModelState).valueFilters
        val updatedFilters = originalFilters.replaceItemMatching(
            { ValueFilterMapper(filter, 1)(it) as Boolean },
            ValueFilterUpdater(filter, flag)
        )
        // The list was computed from the state read above, so this lambda only swaps it into the
        // copied state.
        viewModel.updateState { state ->
            (state as SearchModelState).copy(valueFilters = updatedFilters)
        }
    }
}
