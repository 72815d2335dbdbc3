package com.caltano.platform.ui.shoppinglist.searchresults

import com.caltano.platform.framework.mvi.Intent

/**
 * What the search screen tells its results: the query was edited, or submitted.
 */
sealed class ShoppingListSearchResultIntent : Intent {
    public data class OnSearch(val searchQuery: String, ) : ShoppingListSearchResultIntent()

    /**
     * Intent with the changed query text, a separate type from OnSearch.
     */
    public data class OnSearchQueryChanged(val searchQuery: String, ) : ShoppingListSearchResultIntent()
}
