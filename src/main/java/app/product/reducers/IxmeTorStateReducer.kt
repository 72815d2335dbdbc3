/*
 * Reducer that sets the product details ixmeTorViewState from the component's first view state
 * when it is a SwiftlyIxmeTorViewState.
 */
package app.product.reducers

import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewState
import com.caltano.platform.feature.products.presentation.productdetailsscreen.ProductDetailsScreenModelState
import com.caltano.platform.ui.componentCore.SwiftlyIxmeTorViewState

/** Puts the first product core view state of the component into the product details state. */
class IxmeTorStateReducer(
    val productComponentViewState: ProductComponentViewState<*>
) : (ProductDetailsScreenModelState) -> ProductDetailsScreenModelState {

    override fun invoke(state: ProductDetailsScreenModelState): ProductDetailsScreenModelState {
        // as? gives null both for an empty list and for a first element of another type, so the
        // field is cleared rather than throwing, and later elements are never checked.
        return state.copy(
            ixmeTorViewState = productComponentViewState.productComponentViewStates.firstOrNull() as? SwiftlyIxmeTorViewState
        )
    }
}
