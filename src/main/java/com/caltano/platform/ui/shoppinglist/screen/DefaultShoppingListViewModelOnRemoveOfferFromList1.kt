/*
 * Launches, through launchActive, removal of an offer from the offers list after looking up its
 * list item id.
 */
package com.caltano.platform.ui.shoppinglist.screen

import com.caltano.platform.domain.shoppinglist.model.ShoppingListId

internal class DefaultShoppingListViewModelOnRemoveOfferFromList1(
    private val viewModel: DefaultShoppingListViewModel,
    private val offerId: String,
) {

    operator fun invoke() {
        viewModel.launchActive {
            val listId = ShoppingListId.OFFERS
            val itemId = viewModel.shoppingListInteractor.getOfferShoppingListItemId(offerId)
            // A null item id means no matching entry was found, so nothing is deleted.
            itemId?.let { viewModel.shoppingListInteractor.delete(listId, it) }
        }
    }
}
