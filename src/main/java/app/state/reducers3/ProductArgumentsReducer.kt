/*
 * Copies four fields from the held product component arguments into a product component state and
 * leaves its other fields unchanged.
 */
package app.state.reducers3

import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentArguments
import com.caltano.platform.feature.products.presentation.productcomponent.ProductComponentModelState

class ProductArgumentsReducer(
    val arguments: ProductComponentArguments,
) : (ProductComponentModelState) -> ProductComponentModelState {
    override fun invoke(state: ProductComponentModelState): ProductComponentModelState {
        // Fields are overwritten, not merged, so applying the same arguments twice gives the same
        // result.
        return state.copy(
            productComponentType = arguments.productComponentType,
            categoryId = arguments.categoryId,
            briveTecPageId = arguments.briveTecPageId,
            showCircularPromoInfo = arguments.showCircularPromoInfo,
        )
    }
}
