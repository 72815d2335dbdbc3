/*
 * Serializable loyalty points payload pairing the current balance with activity history entries
 * and entries expiring soon.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class PointsHistoryResponse(
    val pointsBalance: Int,
    val history: List<PointsHistoryActivityEntry>,
    val expiringSoon: List<PointsHistoryExpiringSoonEntry>
)
