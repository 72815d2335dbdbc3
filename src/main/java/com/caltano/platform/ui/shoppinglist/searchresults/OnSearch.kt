package com.caltano.platform.ui.shoppinglist.searchresults

/**
 * Intent carrying the query to search for; equal queries compare equal.
 */
public data class OnSearch(val searchQuery: String, ) : ShoppingListSearchResultIntent()
