/*
 * Produces reducers that copy one model state per variant with values from a captured object: a
 * row icon for shopping list search options, category preview arguments, phone key tile arguments,
 * or an error placed in the balance summary's common state. The captured value's type must match
 * the variant; otherwise the cast throws ClassCastException.
 */
package app.reducers3

import com.caltano.platform.feature.products.presentation.categorypreview.CategoryPreviewArguments
import com.caltano.platform.feature.products.presentation.categorypreview.CategoryPreviewModelState
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.loyalty.common.phone.PhoneKeyTileArguments
import com.caltano.platform.ui.loyalty.common.phone.PhoneKeyTileModelState
import com.caltano.platform.ui.loyalty.rewards.points.balance.BalanceSummaryWidgetCompositeModelState
import com.caltano.platform.ui.shoppinglist.searchoptions.ShoppingListSearchOptionsResultModelState

class ShoppingListCategoryAction(val captured: Any, val variant: Int):
    (Any) -> Any {
    override fun invoke(input: Any): Any =
        when (variant) {
            // Only the add-row icon changes; the search query and options visibility are left as
            // they were.
            0 -> (input as ShoppingListSearchOptionsResultModelState).let { c ->  c.copy(addRowIcon = captured as SemanticIcon)  }
            // The category and whether to show its products count come from the same arguments.
            1 -> (input as CategoryPreviewModelState).let { state ->  state.copy(categoryId = (captured as CategoryPreviewArguments).categoryId, categoryName = (captured as CategoryPreviewArguments).categoryName, showProductsCount = (captured as CategoryPreviewArguments).showProductsCount)  }
            // The argument shouldShowKeyTile maps onto the state field showPhoneKeyTile, so
            // renaming either side requires updating this line.
            2 -> (input as PhoneKeyTileModelState).let { c ->  c.copy(context = (captured as PhoneKeyTileArguments).context,showPhoneKeyTile = (captured as PhoneKeyTileArguments).shouldShowKeyTile)  }
            else -> (input as BalanceSummaryWidgetCompositeModelState).let { c ->
                c.copy(
                    commonState = c.commonState.copy(
                        error = captured as Error
                    )
                )
            }
        }
}
