package com.caltano.platform.domain.shoppinglist.model

import com.caltano.platform.framework.errors.Error

/** Why the local shopping list store refused a change. */
sealed class DatabaseError {
    /** The item, or one with the same product, offer or write-in title, is already on a list. */
    data object DuplicateEntry : DatabaseError()
}

/** The backend refused an add because the list holds as many items as it may. */
fun Error.isMaxListSizeExceeded(): Boolean = this is Error.Request && failureCode == "max-list-size-exceeded"
