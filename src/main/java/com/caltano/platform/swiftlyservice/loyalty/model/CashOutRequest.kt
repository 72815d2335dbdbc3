package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

/**
 * Request payload for a cash-out.
 *
 * @property email Optional email for the cash-out.
 * @property venmo Optional Venmo identifier.
 */
@Serializable
data class CashOutRequest(
    val email: String? = null,
    val venmo: String? = null
)
