/*
 * Holds small state helpers for the cart and product list. Each reducer returns a copy of the
 * state with one field replaced, and each curried value takes its input first and yields the
 * function that does the work.
 */
package app.cart.reducers

import com.caltano.platform.domain.cart.model.ShoppingCart
import com.caltano.platform.feature.cart.presentation.cart.CartModelState
import com.caltano.platform.feature.data.cashback.DefaultCashbackRemoteDataSource
import com.caltano.platform.feature.products.presentation.productlist.ProductListModelState
import com.caltano.platform.feature.products.presentation.search.Flag
import com.caltano.platform.swiftlyservice.loyalty.model.WalletDisplay

fun CartModelState.map(cart: ShoppingCart): CartModelState {
    return this.copy(
        shoppingCart = cart,
    )
}

/**
 * Call setFlags(list) to get a reducer, then apply it to a state. The new list replaces the old
 * flags outright, with no merge.
 */
val setFlags: (ArrayList<Flag>) -> (ProductListModelState) -> ProductListModelState =
    { flags ->
        { currentState ->
            currentState.copy(
                flags = flags,
            )
        }
    }

/**
 * Binds a data source once and returns a mapper that sends each WalletDisplay through it.
 */
val walletDisplayMapper = { source: DefaultCashbackRemoteDataSource ->
    { walletDisplay: WalletDisplay -> source.mapWalletDisplay(walletDisplay) }
}
