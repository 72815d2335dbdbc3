/*
 * Navigation arguments for the search screen: a write-in item id and an initial query.
 */
package com.caltano.platform.ui.shoppinglist.search

import com.caltano.platform.framework.mvi.Arguments

data class ShoppingListSearchScreenArguments(
    val writeInItemId: String,
    val searchQuery: String,
) : Arguments
