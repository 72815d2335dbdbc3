/*
 * Carries the displayed products and the common view state to the UI. equals, hashCode and
 * toString are written by hand over the same three properties, including the constant
 * isStoreSelected.
 */
package com.caltano.platform.feature.products.presentation.productcarousel

import com.caltano.platform.feature.products.presentation.model.DisplayedProduct
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon

class ProductCarouselViewState(
    val products: List<DisplayedProduct>,
    override val commonViewState: CommonViewState
) : ViewStateCommon<ProductCarouselViewState> {
    /**
     * This is always false and is not a constructor parameter, so it never makes two instances
     * differ.
     */
    val isStoreSelected: Boolean = false

    /**
     * Combines the same fields that equals compares, chained with a multiplier of 31, so equal
     * view states produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = products.hashCode()
        result = 31 * result + isStoreSelected.hashCode()
        result = 31 * result + commonViewState.hashCode()

        return result
    }

    @Suppress("ComplexCondition", "ReturnCount")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductCarouselViewState) return false

        if (products != other.products) return false
        if (isStoreSelected != other.isStoreSelected) return false
        if (commonViewState != other.commonViewState) return false

        return true
    }

    override fun toString(): String {
        return "ProductCarouselViewState(" +
            "products=$products, " +
            "isStoreSelected=$isStoreSelected, " +
            "commonViewState=$commonViewState" +
            ")"
    }
}
