/*
 * Lists reward-issuing failure codes whose serial names, stored values and toString output are
 * identical, so encode and decode can map between constants and plain strings.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class IssueRewardError(val value: String) {
    @SerialName("NonexistentReward")
    NonexistentReward("NonexistentReward"),
    @SerialName("RewardNotActive")
    RewardNotActive("RewardNotActive"),
    @SerialName("RewardHasExpired")
    RewardHasExpired("RewardHasExpired"),
    @SerialName("RewardAlreadyIssuedToCustomer")
    RewardAlreadyIssuedToCustomer("RewardAlreadyIssuedToCustomer"),
    @SerialName("IssueRewardTransactionFailed")
    IssueRewardTransactionFailed("IssueRewardTransactionFailed"),
    @SerialName("IssueRewardTenantLogicFailed")
    IssueRewardTenantLogicFailed("IssueRewardTenantLogicFailed");

    override fun toString(): String = value

    companion object {
        /**
         * Gives the constant's string value for an IssueRewardError and null for any other input,
         * including null.
         */
        fun encode(value: Any?): String? = if (value is IssueRewardError) "$value" else null

        fun decode(value: Any?): com.caltano.platform.swiftlyservice.loyalty.model.IssueRewardError? = value?.let {
            // Matches either the same constant or case-insensitive text, so "rewardnotactive"
            // resolves to RewardNotActive; null or unmatched input yields null.
            val normalizedValue = it.toString().lowercase()
            values().firstOrNull { enumValue ->
                it == enumValue || normalizedValue == enumValue.toString().lowercase()
            }
        }
    }
}
