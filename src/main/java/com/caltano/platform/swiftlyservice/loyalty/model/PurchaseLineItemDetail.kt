/*
 * Serializable purchase line item; basePoints defaults to null, so decoded input may omit it.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
public data class PurchaseLineItemDetail(
    val productCode: String,
    val productCodeType: String,
    val formula: String,
    val basePoints: Int? = null,
)
