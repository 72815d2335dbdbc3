package com.caltano.platform.domain.loyalty.models.rebates

/**
 * Subset of details from a claim.
 *
 * @property id The identifier of the claim.
 */
data class Claim(val id: String)
