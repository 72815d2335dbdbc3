package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

/** A shopper's claim as the file-a-claim form sends it; [id] is the rebate claimed, null for "other". */
@Serializable
data class ClaimRequest(
    val id: String? = null,
    val type: ClaimItemType,
    val email: String,
    val comment: String,
    val phoneNumber: String? = null,
    val storeAddress: String? = null,
    val selectedOption: String,
    val additionalInformation: String,
)
