package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Flag colours, by what the flag marks.
 */
@Serializable
enum class SwiftlyFlagStyle {
    ProductSale, ProductLoyalty, ProductCurrency, ProductAttribute, CouponNew, CouponFeatured, CouponExpires
}
