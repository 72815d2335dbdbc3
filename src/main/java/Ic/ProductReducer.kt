/*
 * Returns a reducer that replaces the product cards with the product component's view states.
 */
package Ic

import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewState
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultModelState

/**
 * Only SwiftlyHProductCardViewState entries are kept and others are dropped, so an input with none
 * of them yields an empty list.
 */
internal fun setProductComponentViewState(
    productState: ProductComponentViewState<*>,
): (ShoppingListSearchResultModelState) -> ShoppingListSearchResultModelState = { state ->
    state.copy(
        hProductCardViewStates = productState.productComponentViewStates.filterIsInstance<SwiftlyHProductCardViewState>(),
    )
}
