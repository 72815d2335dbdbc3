/*
 * Returns a reducer that replaces only addRowIcon with the given icon and leaves the rest of the
 * state unchanged.
 */
package Ic

import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultModelState

internal fun setIcon(cohesionIcon: SemanticIcon): (ShoppingListSearchResultModelState) -> ShoppingListSearchResultModelState = {
    it.copy(
        addRowIcon = cohesionIcon,
    )
}
