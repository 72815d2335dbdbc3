package com.caltano.platform.ui.shoppinglist.searchresults

import com.caltano.platform.framework.mvi.MviViewModel

/**
 * The product results of a shopping-list search, with a row to add the query as a write-in.
 */
internal interface ShoppingListSearchResultViewModel :
    MviViewModel<
        ShoppingListSearchResultArguments,
        ShoppingListSearchResultIntent,
        ShoppingListSearchResultViewState,
        ShoppingListSearchResultExternalEvent,
        >
