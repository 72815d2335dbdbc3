package com.caltano.platform.feature.products.presentation.productcomponent

import com.caltano.platform.domain.cart.CartInteractor
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

@Suppress("LongParameterList")
public class DefaultProductComponentViewModel(
    id: String,
    override val viewModelDependencies: ViewModelDependencies,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val cartInteractor: CartInteractor,
    private val shoppingListInteractor: ShoppingListInteractor,
    private val storeDetailInteractor: StoreDetailInteractor,
    owner: Owner,
) : DefaultViewModel<ProductComponentViewState, ProductComponentModelState>(id, owner),
    ProductComponentViewModel {

    init {
        collectShopperAccount()
        collectShoppingListData()
        collectCartItems()
        collectCartUpdateQuantityErrors()
        collectUserHomeStoreDetails()
    }

    private fun collectShopperAccount() {
        launchWithQueue {
            shopperAccountInteractor.shopperAccountFlow.collect { shopperAccount ->
                updateState { it.copy(shopperAccount = shopperAccount) }
            }
        }
    }

    private fun collectShoppingListData() {
        launchWithQueue {
            shoppingListInteractor.shoppingList(listId = ShoppingListId.DEFAULT).collect { shoppingList ->
                updateState { it.copy(shoppingList = shoppingList) }
            }
        }
        launchWithQueue {
            // Only the list-full error shows a toast here; other shopping list errors are ignored.
            shoppingListInteractor.errors()
                .filter { error -> error is ShoppingListFullError }
                .collect { error ->
                    val title = viewModelDependencies.stringProvider
                        .string(key = Strings.shopping_list_full_error_title)
                    // Read when each error arrives, so the subtitle shows the list's count at that
                    // moment, taken from the same default list observed above.
                    val itemRemoveCount =
                        shoppingListInteractor.getShoppingListCount(shoppingListId = ShoppingListId.DEFAULT)
                    val subtitle = viewModelDependencies.stringProvider
                        .formatted(key = Strings.shopping_list_full_error_subtitle, itemRemoveCount)
                    showToastAlert(
                        ToastAlertViewState.Error(
                            titleSemanticText = title,
                            subtitle = subtitle,
                        ),
                    )
                }
        }
    }

    private fun collectCartItems() {
        launchWithQueue {
            // collectLatest cancels handling of a cart still in progress when a newer one arrives,
            // so only the latest cart is applied.
            cartInteractor.cartState().collectLatest { shoppingCart ->
                updateState { it.copy(shoppingCart = shoppingCart) }
            }
        }
    }

    private fun collectCartUpdateQuantityErrors() {
        launchWithQueue {
            // Every quantity error shows a toast, with no filtering.
            cartInteractor.quantityErrorFlow().collect { error: Error ->
                showCommonErrorToastAlert(error = error)
            }
        }
    }

    private fun collectUserHomeStoreDetails() {
        launchWithQueue {
            // Compares with the store held when each value arrives, so a store whose id matches
            // the current one is dropped even if its other details changed, and a null is dropped
            // while the current store is also null.
            storeDetailInteractor.userHomeStoreDetails()
                // only pass on a store that differs from the current one
                .filter { storeDetail -> modelState.storeDetail?.storeId != storeDetail?.storeId }
                .collect { storeDetail ->
                    updateState { it.copy(storeDetail = storeDetail) }
                }
        }
    }
}
