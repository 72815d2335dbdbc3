/*
 * Serializable wrapper carrying a list of purchase line items for kotlinx.serialization.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
public data class PurchaseDetails(
    val purchases: List<PurchaseLineItemDetail>,
)
