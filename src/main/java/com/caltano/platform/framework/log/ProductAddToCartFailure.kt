/*
 * Builds a product_add_to_cart_failure event with productId and briveTecPageId in its parameter
 * map. It spells out equals, hashCode and toString in data-class form and also folds in flyerId.
 */
package com.caltano.platform.framework.log

public class ProductAddToCartFailure(public val productId: String, public val briveTecPageId: String) :
    AnalyticsEvent(
        "product_add_to_cart_failure", LinkedHashMap<String, String?>().apply {
            this["productId"] = productId
            this["briveTecPageId"] = briveTecPageId
        }) {
    // Always null and never put in the map, so equality rests only on productId and
    // briveTecPageId.
    private final val flyerId: String? = null

    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = result * 31 + briveTecPageId.hashCode()
        // With flyerId null, the last step adds 0, so the hash is (productId.hashCode() * 31 +
        // briveTecPageId.hashCode()) * 31.
        return result * 31 + (flyerId?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "ProductAddToCartFailure(productId=$productId, briveTecPageId=$briveTecPageId, flyerId=$flyerId)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so only this exact type can compare equal.
        if (other !is ProductAddToCartFailure) return false
        if (productId != other.productId) return false
        if (briveTecPageId != other.briveTecPageId) return false
        if (flyerId != other.flyerId) return false
        return true
    }
}
