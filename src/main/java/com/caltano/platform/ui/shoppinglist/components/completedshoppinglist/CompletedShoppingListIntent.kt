/*
 * Defines the closed set of user actions the completed shopping list component handles; every item
 * action names its target by a string id.
 */
package com.caltano.platform.ui.shoppinglist.components.completedshoppinglist

import com.caltano.platform.framework.mvi.Intent

sealed class CompletedShoppingListIntent : Intent {
    /**
     * Carries no data, so one shared instance serves every toggle.
     */
    data object OnExpandedToggled : CompletedShoppingListIntent()

    data class OnItemDeleted(val itemId: String) : CompletedShoppingListIntent()

    data class OnItemMoved(val itemId: String, val position: Int) : CompletedShoppingListIntent()

    data class OnUnchecked(val itemId: String) : CompletedShoppingListIntent()
}
