/*
 * Serializable result of issuing a reward for a tenant: the progress log is required, while the
 * issued reward id and the error default to null.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class IssueRewardResponse(
    val tenant: String,
    val rewardId: String,
    val log: ProgressLog,
    val issuedRewardId: String? = null,
    val error: IssueRewardError? = null,
)
