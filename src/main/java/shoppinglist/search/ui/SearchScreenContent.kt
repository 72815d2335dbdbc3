/*
 * Fills a lazy list with a search screen's content, adding the options section before the results
 * so options always sit above results.
 */
package shoppinglist.search.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.search.callbacks.CategoryMenuCallback
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.compose.shoppinglist.screen.optionsSection
import com.caltano.platform.compose.shoppinglist.screen.searchResults
import com.caltano.platform.ui.shoppinglist.search.ShoppingListSearchScreenViewState
import com.caltano.platform.ui.shoppinglist.searchoptions.ShoppingListSearchOptionsViewState
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultViewState

class SearchScreenContent(
    val options: ShoppingListSearchOptionsViewState,
    val results: ShoppingListSearchResultViewState,
    val keyboardController: SoftwareKeyboardController?,
    val visibilityState: MutableState<VisibilitySpace>
) : (LazyListScope, ShoppingListSearchScreenViewState) -> Unit {

    /**
     * The state argument is not read; everything drawn comes from the view states given to the
     * constructor.
     */
    override fun invoke(content: LazyListScope, state: ShoppingListSearchScreenViewState) {
        // The keyboard controller passed to the menu callback may be null.
        content.optionsSection(options, CategoryMenuCallback(keyboardController, 1))
        // visibilityState is read at call time, so the results get whatever VisibilitySpace is
        // current when the list is built.
        content.searchResults(results, visibilityState.value)
    }
}
