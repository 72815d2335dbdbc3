/*
 * Serializable record of one rebate activity for display, with kotlinx-datetime purchase and
 * submission dates, typed activity and status, and optional rebate, claim, cashback and image
 * details.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class RebateActivityDisplay(
    val id: String,
    @Required
    val activityType: RebateActivityType = RebateActivityType.OTHER,
    @Required
    val status: RebateAwardStatus = RebateAwardStatus.UNKNOWN,
    val purchasedOn: LocalDate,
    val submittedOn: LocalDate,
    val rebateId: String? = null,
    val title: String? = null,
    val brand: String? = null,
    val shortDescription: String? = null,
    val rejectionReason: RedemptionRejectionReason? = RedemptionRejectionReason.OTHER,
    val cashbackValue: String? = null,
    val claimId: String? = null,
    val submittedImages: List<String>? = null,
)
