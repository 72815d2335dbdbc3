package com.caltano.platform.feature.shoppinglist.presentation

import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultArguments
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultExternalEvent
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultIntent
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultViewModel
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultViewState

/**
 * Keeps the shopping-list search results' view model for Android, delegating the MVI contract to it.
 */
internal class AndroidShoppingListSearchResultsViewModel(vm: ShoppingListSearchResultViewModel) :
    ShoppingListSearchResultViewModel,
    MviViewModelWrapper<ShoppingListSearchResultArguments, ShoppingListSearchResultIntent, ShoppingListSearchResultViewState, ShoppingListSearchResultExternalEvent>(vm)
