package com.caltano.platform.feature.loyalty.logutil

/**
 * The kind of points history row a tap was on, as the tap event reports it.
 */
enum class PointHistoryDetailsTapTypeLogEvent(val logValue: String) {
    ChallengeCompleted("challenge_completed"),
    InStorePurchase("in_store_purchase"),
    PointsCashout("points_cashout"),
    PointsExpired("points_expired"),
    ReceiptScanned("receipt_scanned"),
    RewardPurchased("reward_purchased"),
    SupportAdjustment("support_adjustment"),
    Unknown("unknown"),
}
