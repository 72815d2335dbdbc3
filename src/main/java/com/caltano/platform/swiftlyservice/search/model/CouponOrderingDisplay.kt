/*
 * Serializable ordering option whose id and display name both default to null when omitted.
 */
package com.caltano.platform.swiftlyservice.search.model

import kotlinx.serialization.Serializable

@Serializable
data class CouponOrderingDisplay(
    val id: String? = null,
    val displayName: String? = null
)
