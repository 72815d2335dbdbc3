package com.caltano.platform.ui.shoppinglist.search

import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.ScreenViewModel
import com.caltano.platform.ui.shoppinglist.searchoptions.ShoppingListSearchOptionsViewModel
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultViewModel

/**
 * The shopping-list search screen: the search bar, its options, its results and the current store.
 * The screen sends only common intents; the search bar calls the model directly.
 */
internal interface ShoppingListSearchScreenViewModel :
    ScreenViewModel<
        ShoppingListSearchScreenArguments,
        Intent,
        ShoppingListSearchScreenViewState,
        ShoppingListSearchScreenExternalEvent,
        > {
    val shoppingListSearchOptionsViewModel: ShoppingListSearchOptionsViewModel
    val shoppingListSearchResultViewModel: ShoppingListSearchResultViewModel
    val usersCurrentStoreViewModel: UsersCurrentStoreViewModel
}

/**
 * An empty search bar.
 */
internal class ShoppingListSearchScreenModelStateFactory : ModelStateFactory {
    override fun initialModelState() = ShoppingListSearchScreenModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        searchQuery = "",
    )
}
