package com.caltano.platform.domain.loyalty.models

/** Whether an offer can be used at the shopper's store; UNKNOWN when the backend does not say. */
enum class OfferStoreAvailability {
    AVAILABLE,
    UNAVAILABLE,
    UNKNOWN
}
