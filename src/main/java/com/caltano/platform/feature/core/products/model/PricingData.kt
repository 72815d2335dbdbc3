package com.caltano.platform.feature.core.products.model

/** price is the regular price text; template says how the price and promotion are shown. */
data class PricingData(
    val price: String,
    val promotion: PromotionDetails?,
    val template: PricingTemplate,
)
