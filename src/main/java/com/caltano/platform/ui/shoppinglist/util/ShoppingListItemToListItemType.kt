/*
 * Maps each of the three ShoppingListItem kinds, Product, WriteIn and Offer, to the ListItemType
 * value of the same kind, with an exhaustive when.
 */
package com.caltano.platform.ui.shoppinglist.util

import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.framework.log.ListItemType

internal fun ShoppingListItem.getListItemType(): ListItemType =
    when (this) {
        is ShoppingListItem.Product -> ListItemType.PRODUCT
        is ShoppingListItem.WriteIn -> ListItemType.WRITE_IN
        is ShoppingListItem.Offer -> ListItemType.OFFER
    }
