/*
 * Pairs a tenant string with a list of clipped-rebate displays for kotlinx serialization.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class ClippedRebatesResponse(
    val tenant: String,
    val rebatesClipped: List<RebateClippedDisplay>
)
