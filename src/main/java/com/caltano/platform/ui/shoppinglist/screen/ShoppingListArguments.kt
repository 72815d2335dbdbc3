/*
 * Serializable screen arguments, with the back button disabled unless set.
 */
package com.caltano.platform.ui.shoppinglist.screen

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.Serializable

@Serializable
data class ShoppingListArguments(
    val backButtonEnabled: Boolean = false,
) : Arguments
