package com.caltano.platform.ui.shoppinglist.searchresults

/**
 * Intent with the changed query text, a separate type from OnSearch.
 */
public data class OnSearchQueryChanged(val searchQuery: String, ) : ShoppingListSearchResultIntent()
