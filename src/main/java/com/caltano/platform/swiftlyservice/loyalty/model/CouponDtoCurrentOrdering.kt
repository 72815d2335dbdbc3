/*
 * Serializable ordering reference whose id and displayName are both optional and default to null.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class CouponDtoCurrentOrdering (
    val id: String? = null,
    val displayName: String? = null,
)
