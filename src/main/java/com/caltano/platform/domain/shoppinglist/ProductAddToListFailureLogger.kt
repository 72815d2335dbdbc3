/*
 * Logs a product add-to-list failure event with the product id and the given name when a
 * duplicate-entry database error is handled.
 */
package com.caltano.platform.domain.shoppinglist

import com.caltano.platform.domain.shoppinglist.model.DatabaseError
import com.caltano.platform.domain.shoppinglist.model.ProductAttributes
import com.caltano.platform.framework.log.ProductAddToListFailure

internal class ProductAddToListFailureLogger(
    private val outerInteractor: DefaultShoppingListInteractor,
    private val attributes: ProductAttributes,
    private val name: String
) {
    suspend operator fun invoke(error: DatabaseError.DuplicateEntry) {
        // Both values are non-null and are passed unchanged.
        outerInteractor.logger.logEvent(ProductAddToListFailure(attributes.productId, name))
    }
}
