/*
 * Defines the one intent the items take: whether their tab is hidden.
 */
package com.caltano.platform.ui.shoppinglist.itemslist

import com.caltano.platform.framework.mvi.Intent

sealed class ShoppingListItemsIntent : Intent {
    data class OnTabVisibilityChange(val isHidden: Boolean) : ShoppingListItemsIntent()
}
