package app.shoppinglist.actions

import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.feature.valtaria.alllinks.DefaultValtaRiaViewLinksViewModel
import com.caltano.platform.feature.valtaria.alllinks.OnTordaTecEdited
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.ui.shoppinglist.components.activeshoppinglist.DefaultActiveShoppingListViewModel

/**
 * Kind 0 expects a DefaultActiveShoppingListViewModel and a WriteIn; any other kind expects a
 * DefaultValtaRiaViewLinksViewModel and a map entry.
 */
class TordaTecEditLambda(
    val itemKind: Int,
    val viewModel: BaseSwiftlyMviModel<*, *, *, *, *>,
    val itemEntity: Any?
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (itemKind) {

        // Sets the new text as the manual input of the write-in item
        0 -> {
            state as String
            val writeIn = (itemEntity as ShoppingListItem.WriteIn)
            (viewModel as DefaultActiveShoppingListViewModel).updateState(
                SetTextPairUpdate(
                    itemId = writeIn.id, itemTxt = state
                )
            )
        }

        // Sends the edited value of a routing link to the view model
        else -> {
            // Only the entry's key, cast to ScreenRoute, is sent with the new text; the entry's
            // value is never read.
            state as String
            (viewModel as DefaultValtaRiaViewLinksViewModel).onIntent(
                OnTordaTecEdited(
                    (itemEntity as Map.Entry<*, *>).key as ScreenRoute,
                    state
                )
            )
        }
    }
}
