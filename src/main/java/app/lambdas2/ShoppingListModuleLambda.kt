/*
 * Groups shopping list callbacks under one function type chosen by selector. Selectors 0 and 2
 * accept a String and return Unit, 1 resets a search state, and 3 registers three shopping list
 * view models as Koin factories. Any other value marks a wallet state as refreshing. Each branch
 * casts its argument, so the selector decides which type callers must pass.
 */
package app.lambdas2

import app.shoppinglist.di.ShoppingListSearchResultsViewModelFactory
import app.shoppinglist.di.ShoppingListViewModelFactory
import app.wiring.ServiceFactoryLambda
import com.caltano.platform.feature.products.presentation.search.SearchModelState
import com.caltano.platform.feature.shoppinglist.presentation.AndroidShoppingListSearchResultsViewModel
import com.caltano.platform.feature.shoppinglist.presentation.AndroidShoppingListSearchScreenViewModel
import com.caltano.platform.feature.shoppinglist.presentation.screen.AndroidShoppingListViewModel
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.loyalty.wallet.WalletModelState
import org.koin.core.module.Module

/** Several callbacks in one class; [selector] selects which one runs. */
class ShoppingListModuleLambda(@JvmField val selector: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Selectors above 3 or below 0 all reach the wallet branch.
        return when (selector) {
            0 -> {
                p1 as String
                Unit
            }
            1 -> {
                // Hiding the results and emptying the product cards together leaves nothing from
                // the previous search in the state.
                val searchModelState = p1 as SearchModelState
                // Resets the search back to its initial, empty state
                searchModelState.copy(
                    commonState = searchModelState.commonState.copy(LoadState.Initialized, null),
                    showResults = false,
                    hProductCardViewStates = emptyList(),
                )
            }
            2 -> {
                p1 as String
                Unit
            }
            3 -> {
                val module = p1 as Module
                // Each definition calls its factory with the Koin scope and parameters and then
                // casts the result, which throws if the factory returns another type.
                module.factory<AndroidShoppingListViewModel> { ShoppingListViewModelFactory()(this, it) as AndroidShoppingListViewModel }
                module.factory<AndroidShoppingListSearchScreenViewModel> { ServiceFactoryLambda(1)(this, it) as AndroidShoppingListSearchScreenViewModel }
                module.factory<AndroidShoppingListSearchResultsViewModel> { ShoppingListSearchResultsViewModelFactory()(this, it) as AndroidShoppingListSearchResultsViewModel }
                Unit
            }
            else -> {
                val walletModelState = p1 as WalletModelState
                // Only the data load state changes, to Loading with isRefreshing true; all other
                // wallet and common fields keep their values.
                walletModelState.copy(commonState = walletModelState.commonState.copy(dataLoadState = LoadState.Loading(isRefreshing = true)))
            }
        }
    }
}
