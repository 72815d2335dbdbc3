package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

/**
 * Response payload after initiating a cash-out operation.
 *
 * @property payoutBatchId ID of the payout batch associated with the cash-out.
 * @property batchStatus Status of the payout batch.
 */
@Serializable
data class CashOutResponse(
    val payoutBatchId: String,
    val batchStatus: String
)
