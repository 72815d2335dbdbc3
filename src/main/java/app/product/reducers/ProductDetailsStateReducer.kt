/*
 * Reducer that fills the product details state from the screen arguments (product id, sponsored
 * flag, extras) and from the home store that the view model's home user store interactor holds at
 * the moment the reducer runs.
 */
package app.product.reducers

import com.caltano.platform.feature.products.presentation.productdetailsscreen.DefaultProductDetailsScreenViewModel
import com.caltano.platform.feature.products.presentation.productdetailsscreen.ProductDetailsScreenArguments
import com.caltano.platform.feature.products.presentation.productdetailsscreen.ProductDetailsScreenModelState

/** Copies the screen arguments and the user's home store id into the product details state. */
class ProductDetailsStateReducer(
    val arguments: ProductDetailsScreenArguments,
    val viewModel: DefaultProductDetailsScreenViewModel
) : (ProductDetailsScreenModelState) -> ProductDetailsScreenModelState {

    override fun invoke(state: ProductDetailsScreenModelState): ProductDetailsScreenModelState {
        val arguments = arguments
        val productId = arguments.productId
        val userHomeStore = viewModel.homeUserStoreInteractor.userHomeStore
        // When there is no home store, storeId becomes null and overwrites any store id the state
        // held before.
        val storeId = userHomeStore?.id
        val extras = arguments.extras
        return state.copy(
            isSponsored = arguments.isSponsored,
            productId = productId,
            storeId = storeId,
            extras = extras
        )
    }
}
