package com.caltano.platform.feature.core.products.model

/** A product's price at the shopper's store, or why there is none. */
sealed interface Pricing {
    data class Data(val data: PricingData) : Pricing

    data class Error(val error: PricingError) : Pricing
}
