/*
 * Carries the values that open the product details screen. Equality, hashing and the text form are
 * all written by hand over the same three fields.
 */
package com.caltano.platform.feature.products.presentation.productdetailsscreen

import com.caltano.platform.framework.mvi.Arguments

class ProductDetailsScreenArguments(
    val productId: String,
    val screenAttributes: Map<String, String>,
    val storeLocatorEnabled: Boolean,
) : Arguments {
    /**
     * This folds the fields in the same order each time, multiplying by 31 before adding the next
     * field. It hashes only the fields that equals compares, so two equal argument objects always
     * give the same hash.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + storeLocatorEnabled.hashCode()
        result = 31 * result + screenAttributes.hashCode()
        return result
    }

    /**
     * The map comparison is by entries, so two instances built from the same id, flag and
     * attributes count as equal even when the maps are separate objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDetailsScreenArguments) return false

        if (productId != other.productId) return false
        if (storeLocatorEnabled != other.storeLocatorEnabled) return false
        if (screenAttributes != other.screenAttributes) return false

        return true
    }

    override fun toString(): String =
        "ProductDetailsScreenArguments(productId=$productId, storeLocatorEnabled=$storeLocatorEnabled, screenAttributes=$screenAttributes)"
}
