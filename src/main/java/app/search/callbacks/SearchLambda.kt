package app.search.callbacks

import com.caltano.platform.feature.products.presentation.categorymenuscreen.CategoryMenuScreenIntent
import com.caltano.platform.feature.products.presentation.categorymenuscreen.DefaultCategoryMenuScreenViewModel
import com.caltano.platform.feature.products.presentation.search.Flag
import com.caltano.platform.feature.products.presentation.searchhistory.SearchHistoryExternalEvent
import com.caltano.platform.feature.products.presentation.searchscreen.SearchScreenModelState

/**
 * Search and category-menu UI callbacks, chosen by [selector] and bound to [target].
 */
public class SearchLambda(public val target: Any, public val selector: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Any selector other than 0 or 1 takes the last branch. Each branch casts value and
        // target, so a mismatched type throws ClassCastException.
        return when (selector) {
            0 -> {
                // The string is only type-checked and never read.
                value as kotlin.String
                val viewModel = target as DefaultCategoryMenuScreenViewModel

                viewModel.onIntent(CategoryMenuScreenIntent.OnUserPressedSearch)
                Unit
            }

            1 -> {
                value as Flag
                val flag = target as Flag

                // Flags match on title alone. Other fields are ignored.
                value.title == flag.title
            }

            else -> {
                value as SearchScreenModelState
                val event = target as SearchHistoryExternalEvent.DidSearch

                // Returns a new state that carries the event's query. The other fields are kept.
                value.copy(searchQuery = event.query)
            }
        }
    }
}
