/*
 * Logs an offer add-to-list success event through the interactor's logger, carrying the product
 * id, list name and offer id.
 */
package com.caltano.platform.domain.shoppinglist

import com.caltano.platform.domain.shoppinglist.model.OfferAttributes
import com.caltano.platform.framework.log.OfferAddToListSuccess

internal class OfferAddToListSuccessLogger(
    private val outerInteractor: DefaultShoppingListInteractor,
    private val offerAttributes: OfferAttributes,
    private val productId: String?,
    private val listName: String?
) {
    suspend operator fun invoke() {
        // A missing product id or list name is sent as an empty string.
        outerInteractor.logger.logEvent(
            OfferAddToListSuccess(productId.orEmpty(), listName.orEmpty(), offerAttributes.offerId)
        )
    }
}
