/*
 * Returns a reducer that sets the loading state with the given flag and empties the product cards,
 * so cards from an earlier load are not kept.
 */
package Ic

import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultModelState

internal fun setLoading(isLoading: Boolean): (ShoppingListSearchResultModelState) -> ShoppingListSearchResultModelState = { state ->
    state.copy(
        commonState = state.commonState.copy(dataLoadState = LoadState.Loading(isLoading)),
        hProductCardViewStates = emptyList(),
    )
}
