package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

/**
 * Data associated with the event
 */
@Serializable
public data class LedgerEventData(
    val store: String? = null,
    val purchaseDetails: LedgerEventDataPurchaseDetails? = null,
    val notes: String? = null
)
