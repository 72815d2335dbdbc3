/*
 * Serializable screen arguments for the active shopping list, holding the ShoppingListId and an
 * isHidden flag.
 */
package com.caltano.platform.ui.shoppinglist.components.activeshoppinglist

import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.Serializable

@Serializable
public data class ActiveShoppingListArguments(
    val shoppingListId: ShoppingListId,
    val isHidden: Boolean,
) : Arguments
