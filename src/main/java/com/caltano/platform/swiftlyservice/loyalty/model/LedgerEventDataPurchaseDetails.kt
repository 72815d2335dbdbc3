/*
 * Holds the required list of purchase line items for a ledger event.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
public data class LedgerEventDataPurchaseDetails(
    val purchases: kotlin.collections.List<PurchaseLineItemDetail>
)
