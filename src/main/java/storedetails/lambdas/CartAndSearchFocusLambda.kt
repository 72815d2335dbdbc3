/*
 * One function object whose branch is fixed by the selector given at construction. Selectors 0 and
 * 1 are state reducers that copy the passed state using data from the captured target. Any other
 * selector sends a Boolean focus flag to the search view model as an intent. Mismatched target or
 * argument types throw ClassCastException.
 */
package storedetails.lambdas

import com.caltano.platform.domain.cart.model.ShoppingCart
import com.caltano.platform.feature.cart.presentation.cart.CartCheckoutIntent
import com.caltano.platform.feature.cart.presentation.cart.CartCheckoutViewModelState
import com.caltano.platform.feature.priretix.presentation.storedetails.DefaultStoreDetailsViewModelV2
import com.caltano.platform.feature.products.presentation.searchscreen.DefaultSearchScreenViewModel
import com.caltano.platform.feature.products.presentation.searchscreen.SearchScreenIntent

public class CartAndSearchFocusLambda(private val target: Any, private val selector: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = when (selector) {
    // An empty cart gives false, and any item gives true.
    0 -> (p1 as DefaultStoreDetailsViewModelV2.StoreDetailsModelStateV2).copy(
        cartHasProducts = (target as ShoppingCart).items.isNotEmpty(),
    )
    // Marks checkout as completed and takes the order id from the captured CheckoutCompleted
    // intent.
    1 -> (p1 as CartCheckoutViewModelState).copy(
        checkoutCompleted = true,
        orderId = (target as CartCheckoutIntent.CheckoutCompleted).orderId,
    )
    else -> (target as DefaultSearchScreenViewModel).onIntent(SearchScreenIntent.OnSearchFocusChanged(p1 as Boolean))
  }
}
