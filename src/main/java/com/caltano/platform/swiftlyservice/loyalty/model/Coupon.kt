/*
 * Holds one coupon as decoded from JSON. The id, state and OfferV2 offer are required, and every
 * other field, including the store exclusion status, may be missing and then decodes as null.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class Coupon(
    val id: String,
    val state: CouponState,
    val offer: OfferV2,
    val tag: CouponTags? = null,
    val imageThumbnailUrl: String? = null,
    val imageDetailsUrl: String? = null,
    val value: String? = null,
    val displayValue: String? = null,
    val expirationDateDisplayOverride: String? = null,
    val clippingId: String? = null,
    val storeExclusionStatus: StoreExclusionStatus? = null,
)
