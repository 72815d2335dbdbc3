package com.caltano.platform.feature.core.products.model

/**
 * DisabledPricing: pricing is turned off in the products configuration. StoreNotSelected and
 * UnavailableAtStore come from the service; any other price error is Unavailable.
 */
enum class PricingError {
    DisabledPricing,
    StoreNotSelected,
    UnavailableAtStore,
    Unavailable,
}
