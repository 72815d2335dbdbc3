package com.caltano.platform.ui.shoppinglist.screen

import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ScreenViewModel
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsViewModel

/**
 * The shopping-list screen: the products and offers lists, each an items child, under the user's
 * current store.
 */
interface ShoppingListViewModel :
    ScreenViewModel<ShoppingListArguments, ShoppingListIntent, ShoppingListViewState, ShoppingListExternalEvent> {
    val usersCurrentStoreViewModel: UsersCurrentStoreViewModel
    val productsViewModel: ShoppingListItemsViewModel
    val offersViewModel: ShoppingListItemsViewModel
}

/** What the screen's top bar, menu, dialog and search bar send. */
sealed class ShoppingListIntent : Intent {
    data object OnRetryClicked : ShoppingListIntent()
    data object OnSettingsDropdownMenuVisibilityToggle : ShoppingListIntent()
    data object OnDeleteAllItemsClicked : ShoppingListIntent()
    data object OnMarkAllAsActiveClicked : ShoppingListIntent()
    data object OnDeleteAllItemsConfirmed : ShoppingListIntent()
    data object OnDeleteAllItemsCanceled : ShoppingListIntent()
    data object OnScanClicked : ShoppingListIntent()
    data object OnSearchBarClicked : ShoppingListIntent()
}

/** The screen's two tabs; their ordinals are the tab ids. */
enum class Tabs {
    PRODUCTS,
    OFFERS,
}

/**
 * Opens on the products tab, online, with empty lists, no store, no menu and no back button.
 */
object ShoppingListModelStateFactory : ModelStateFactory {
    override fun initialModelState() = ShoppingListModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        selectedStoreId = null,
        isNetworkConnectionEstablished = true,
        shoppingListProducts = emptyList(),
        shoppingListOffers = emptyList(),
        shouldShowSettingsDropdownMenu = false,
        selectedTab = Tabs.PRODUCTS,
        tappedOfferItem = null,
        backButtonEnabled = false,
    )
}
