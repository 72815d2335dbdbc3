/*
 * Records a fixed add-to-list failure event through the interactor's logger whenever a
 * duplicate-entry database error is handed to it.
 */
package com.caltano.platform.domain.shoppinglist

import com.caltano.platform.domain.shoppinglist.model.DatabaseError
import com.caltano.platform.framework.log.EcomActionFailure

internal class AddToListDuplicateEntryLogger(
    private val outerInteractor: DefaultShoppingListInteractor
) {
    suspend operator fun invoke(error: DatabaseError.DuplicateEntry) {
        // The logger is read from the interactor on each call.
        outerInteractor.logger
            .logEvent(EcomActionFailure("Add To List", "Duplicate Entry Error", null))
    }
}
