/*
 * Adds a tapped offer to the offers list by copying its fields into attributes for the interactor,
 * then shows a localized success toast.
 */
package com.caltano.platform.ui.shoppinglist.screen

import com.caltano.platform.domain.shoppinglist.model.OfferAttributes
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.ToastAlertViewState

internal class DefaultShoppingListViewModelOnAddOfferToList1(
    private val viewModel: DefaultShoppingListViewModel,
    private val offer: ShoppingListItem.Offer,
) {

    suspend operator fun invoke() {
        val listId = ShoppingListId.OFFERS
        // Each field is copied one to one, so the stored entry keeps the offer's id, prices,
        // validity range and product ids.
        val offerAttributes = OfferAttributes(
            offerId = offer.offerId,
            title = offer.title,
            brand = offer.brand,
            imageUrl = offer.imageUrl,
            subtitle = offer.subtitle,
            regularPrice = offer.regularPrice,
            offerDescription = offer.offerDescription,
            description = offer.description,
            validRange = offer.validRange,
            productIds = offer.productIds,
        )
        // The toast is built only inside doOnSuccess, so a failed add gives no toast and no other
        // feedback from this class.
        viewModel.shoppingListInteractor.add(listId, offerAttributes, null, null).doOnSuccess {
            val title = viewModel.dependencies.stringProvider.string(Strings.added_to_list)
            val subtitle = viewModel.dependencies.stringProvider.string(Strings.shopping_list_offer_added_message)
            viewModel.showToastAlert(ToastAlertViewState.Success(title = title, subtitle = subtitle))
        }
    }
}
