/*
 * Wraps the single Claim the server returns; the claim field is required when decoding.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class ClaimResponse(
    val claim: Claim,
)
