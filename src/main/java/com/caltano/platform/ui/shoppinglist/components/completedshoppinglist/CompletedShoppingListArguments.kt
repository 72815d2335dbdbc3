/*
 * Carries the inputs of the completed shopping list component: which shopping list it shows and an
 * isHidden flag.
 */
package com.caltano.platform.ui.shoppinglist.components.completedshoppinglist

import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.framework.mvi.Arguments

import kotlinx.serialization.Serializable

@Serializable
data class CompletedShoppingListArguments(
    val shoppingListId: ShoppingListId,
    val isHidden: Boolean,
) : Arguments
