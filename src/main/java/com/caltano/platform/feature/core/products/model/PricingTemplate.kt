package com.caltano.platform.feature.core.products.model

/** The service's price templates; a price with no template is Unavailable. */
enum class PricingTemplate {
    NewPrice,
    OnPromo,
    RegPrice,
    StackedNewPrice,
    Unavailable,
}
