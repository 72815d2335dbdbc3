package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class ClaimRequest(
    val id: String,
    val itemCode: String,
    val type: ClaimItemType,
    val transactionDate: String,
    val transactionTime: String,
    val storeId: String? = null,
    val registerId: String? = null,
    val transactionId: String? = null,
)
