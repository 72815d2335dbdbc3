/*
 * Logs a product add-to-list success event through the interactor's logger, carrying the product
 * id and name given at construction.
 */
package com.caltano.platform.domain.shoppinglist

import com.caltano.platform.domain.shoppinglist.model.ProductAttributes
import com.caltano.platform.framework.log.ProductAddToListSuccess

internal class ProductAddToListSuccessLogger(
    private val outerInteractor: DefaultShoppingListInteractor,
    private val attributes: ProductAttributes,
    private val name: String
) {
    suspend operator fun invoke() {
        outerInteractor.logger.logEvent(ProductAddToListSuccess(attributes.productId, name))
    }
}
