/*
 * Writes entity into a list field of one of two model states, chosen by itemKind, and returns the
 * updated copy.
 */
package app.shoppinglist.actions

import com.caltano.platform.ui.cashback.claim.ClaimState
import com.caltano.platform.ui.cashback.claim.FileAClaimModelState
import com.caltano.platform.ui.shoppinglist.components.activeshoppinglist.DefaultActiveShoppingListViewModel

/**
 * Sets the given list on either the active shopping list state or the claim state.
 */
class SetListLambda(
    val itemKind: Int,
    val entity: List<Any?>
) : (Any?) -> Any? {
    /**
     * Kind 0 sets shoppingListItems. Any other kind sets claimComment and also moves the claim to
     * OfferSelection. A state that does not match the kind throws ClassCastException.
     */
    override fun invoke(state: Any?): Any? = when (itemKind) {
        0 -> {
            (state as DefaultActiveShoppingListViewModel.ActiveShoppingListModelState).copy(
                shoppingListItems = entity
            )
        }

        else -> {
            (state as FileAClaimModelState).copy(
                claimState = ClaimState.OfferSelection,
                claimComment = entity
            )
        }
    }
}
