/*
 * Builds the RewardTransactionDetails subtype that matches the entry's activity type. The result
 * is always wrapped in Outcome.Success. Every subtype shares id, points change, resulting balance,
 * issue date and expiry date, plus one field of its own. The when is an expression that lists all
 * seven types, so a new activity type stops compilation until it is mapped.
 */
package com.caltano.platform.data.loyalty.rewards.points

import com.caltano.platform.domain.loyalty.models.rewards.RewardTransactionDetails
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.loyalty.model.PointsHistoryActivityEntryDetail
import com.caltano.platform.swiftlyservice.loyalty.model.PointsHistoryActivityType
import com.caltano.platform.util.date.toLocalDate
import kotlinx.datetime.daysUntil

/**
 * One points-history entry's details, mapped as the history list maps its entries; the details screen
 * shows no reward or challenge section, so neither is carried.
 */
internal fun PointsHistoryActivityEntryDetail.toDomain(
    remoteDataSource: DefaultRewardPointsRemoteDataSource,
): Outcome<RewardTransactionDetails, Error> {
    // The issue date is required. It is converted once and reused by every branch.
    val issued = toLocalDate(issuedDate)
    // expires is null when the entry has no expiration date.
    val expires = expirationDate?.let { toLocalDate(it) }
    return Outcome.Success(
        when (type) {
            // A missing store name becomes an empty string. The issue date is also passed as the
            // last date argument.
            PointsHistoryActivityType.InStorePurchase -> RewardTransactionDetails.InStorePurchase(
                id, pointsChange, resultingPointsBalance, issued, expires, storeName.orEmpty(), issued,
            )
            // The reward is always null here.
            PointsHistoryActivityType.RewardPurchased -> RewardTransactionDetails.RewardPurchased(
                id, pointsChange, resultingPointsBalance, issued, expires, null,
            )
            // Days from issue to expiry. For example, issued on day 1 and expiring on day 31 gives
            // 30. It is 0 when there is no expiry, and negative if the expiry comes before the
            // issue date.
            PointsHistoryActivityType.PointsExpired -> RewardTransactionDetails.PointsExpired(
                id, pointsChange, resultingPointsBalance, issued, expires, expires?.let { issued.daysUntil(it) } ?: 0,
            )
            // A missing cashout text becomes an empty string.
            PointsHistoryActivityType.PointsCashout -> RewardTransactionDetails.PointsCashout(
                id, pointsChange, resultingPointsBalance, issued, expires, moneyCashoutDisplay.orEmpty(),
            )
            // The challenge is always null here.
            PointsHistoryActivityType.ChallengeCompleted -> RewardTransactionDetails.ChallengeCompleted(
                id, pointsChange, resultingPointsBalance, issued, expires, null,
            )
            // Carries only the shared fields.
            PointsHistoryActivityType.ReceiptScanned -> RewardTransactionDetails.ReceiptScanned(
                id, pointsChange, resultingPointsBalance, issued, expires,
            )
            // A missing adjustment reason becomes an empty string.
            PointsHistoryActivityType.SupportAdjustment -> RewardTransactionDetails.SupportAdjustment(
                id, pointsChange, resultingPointsBalance, issued, expires, supportAdjustmentReason.orEmpty(),
            )
        },
    )
}
