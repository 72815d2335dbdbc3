/*
 * Holds the carousel's UPCs and the products loaded for them, plus the shared common state. The
 * base model updates that common state through copyCommon, which leaves the feature fields
 * untouched.
 */
package com.caltano.platform.feature.products.presentation.productcarousel

import com.caltano.platform.feature.core.products.model.Product
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.StateCommon

public data class ProductCarouselModelState(
    val productsUpcs: List<String>,
    val products: List<Product>,
    override val commonState: CommonState
) : StateCommon {

    /**
     * Keeps the UPCs and products unchanged and replaces only the common part.
     */
    override fun copyCommon(commonState: CommonState): ProductCarouselModelState {
        return copy(commonState = commonState)
    }
}

/** A carousel starts with no UPCs and no products. */
object ProductCarouselModelStateFactory : ModelStateFactory {
    override fun initialModelState(): ProductCarouselModelState =
        ProductCarouselModelState(productsUpcs = emptyList(), products = emptyList(), commonState = CommonState())
}
