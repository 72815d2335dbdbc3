/*
 * Logs a failed add-to-cart as an analytics failure event that carries the parsed error and the
 * item id given at construction.
 */
package com.caltano.platform.domain.cart.impl

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.EcomActionFailure

internal class AddShoppingCartItemFailureLogger(private val interactor: DefaultCartInteractor, private val itemId: String) {
    suspend fun run(error: Error) {
        interactor.logger.logEvent(EcomActionFailure("Add To Cart", error.parseErrorForAnalytics(), itemId))
    }
}
