/*
 * Arguments for the search results screen, carrying one write-in item id.
 */
package com.caltano.platform.ui.shoppinglist.searchresults

import com.caltano.platform.framework.mvi.Arguments

internal data class ShoppingListSearchResultArguments(val writeInItemId: String, ) : Arguments
