/*
 * Logs an offer add-to-list failure event when a duplicate-entry database error is handled, tagged
 * with the product id, list name and offer id.
 */
package com.caltano.platform.domain.shoppinglist

import com.caltano.platform.domain.shoppinglist.model.DatabaseError
import com.caltano.platform.domain.shoppinglist.model.OfferAttributes
import com.caltano.platform.framework.log.OfferAddToListFailure

internal class OfferAddToListFailureLogger(
    private val outerInteractor: DefaultShoppingListInteractor,
    private val offerAttributes: OfferAttributes,
    private val productId: String?,
    private val listName: String?
) {
    suspend operator fun invoke(error: DatabaseError.DuplicateEntry) {
        // A null product id or list name becomes an empty string through orEmpty, so the event
        // never receives null for either.
        outerInteractor.logger.logEvent(
            OfferAddToListFailure(productId.orEmpty(), listName.orEmpty(), offerAttributes.offerId)
        )
    }
}
