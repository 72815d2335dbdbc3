/*
 * Logs a failed quantity change as an analytics failure event labelled "Quantity Change", built
 * from the parsed error and the product id of the item given at construction.
 */
package com.caltano.platform.domain.cart.impl

import com.caltano.platform.domain.cart.model.ShoppingCartItem
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.EcomActionFailure

internal class ChangeQuantityFailureLogger(private val interactor: DefaultCartInteractor, private val item: ShoppingCartItem) {
    suspend fun run(error: Error) {
        interactor.logger.logEvent(
            EcomActionFailure(
                "Quantity Change",
                error.parseErrorForAnalytics(),
                item.productId
            )
        )
    }
}
