package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import kotlinx.serialization.Serializable

/**
 * Flag styles, by what the flag marks, with the colour of the flag's text and icon.
 */
@Serializable
enum class SwiftlyFlagStyle(val foregroundColor: SemanticColor) {
    ProductSale(SemanticColor.FlagOnProductSale),
    ProductLoyalty(SemanticColor.FlagOnProductLoyalty),
    ProductCurrency(SemanticColor.FlagOnProductCurrency),
    ProductAttribute(SemanticColor.FlagOnProductAttribute),
    CouponNew(SemanticColor.FlagOnCouponNew),
    CouponFeatured(SemanticColor.FlagOnCouponFeatured),
    CouponExpires(SemanticColor.FlagOnCouponExpires),
}
