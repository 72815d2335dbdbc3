/*
 * Converts a loyalty points history response into the domain RewardPointsHistory. The balance is
 * copied unchanged. Each history entry becomes the RewardTransactionDetails subtype matching its
 * activity type, and entries of any other type are dropped. Expiring-soon entries become
 * ExpiringSoonPoints with converted dates, and all three parts go into a single result.
 */
package app.loyalty.mapping3

import com.caltano.platform.data.loyalty.rewards.points.DefaultRewardPointsRemoteDataSource
import com.caltano.platform.domain.loyalty.models.rewards.ExpiringSoonPoints
import com.caltano.platform.domain.loyalty.models.rewards.RewardPointsHistory
import com.caltano.platform.domain.loyalty.models.rewards.RewardTransactionDetails
import com.caltano.platform.swiftlyservice.loyalty.model.PointsHistoryResponse
import com.caltano.platform.swiftlyservice.loyalty.model.PointsHistoryActivityType
import com.caltano.platform.util.date.toLocalDate
import kotlinx.datetime.daysUntil

class PointsHistoryMapper(
    private val remoteDataSource: DefaultRewardPointsRemoteDataSource
) : (PointsHistoryResponse) -> RewardPointsHistory {

    override fun invoke(p1: PointsHistoryResponse): RewardPointsHistory {
        val pointsBalance = p1.pointsBalance

        val pointsHistory = p1.history
        // Mapped entries keep the response order, minus any skipped ones.
        val mappedHistory = ArrayList<RewardTransactionDetails>()
        for (item in pointsHistory) {
            val type = item.type
            // Every branch passes the id, points change, resulting balance, converted issue date
            // and optional converted expiration date, and only the trailing type-specific fields
            // differ. For example, an expired entry whose expiration falls 30 days after its issue
            // date gets a day count of 30.
            val transactionDetails : RewardTransactionDetails? = when ( type ) {
                // The issue date is passed twice, as the transaction date and again as the last
                // constructor argument, and a missing store name becomes an empty string.
                PointsHistoryActivityType.InStorePurchase -> RewardTransactionDetails.InStorePurchase(
                    item.id,
                    item.pointsChange,
                    item.resultingPointsBalance,
                    toLocalDate(item.issuedDate),
                    item.expirationDate?.let { toLocalDate(it) },
                    item.storeName.orEmpty(),
                    toLocalDate(item.issuedDate)
                )
                // The list entry carries only the reward id; the details screen shows no reward section.
                PointsHistoryActivityType.RewardPurchased -> RewardTransactionDetails.RewardPurchased(
                    item.id,
                    item.pointsChange,
                    item.resultingPointsBalance,
                    toLocalDate(item.issuedDate),
                    item.expirationDate?.let { toLocalDate(it) },
                    null
                )
                // The days between issue and expiry; 0 without an expiration date.
                PointsHistoryActivityType.PointsExpired -> RewardTransactionDetails.PointsExpired(
                    item.id,
                    item.pointsChange,
                    item.resultingPointsBalance,
                    toLocalDate(item.issuedDate),
                    item.expirationDate?.let { toLocalDate(it) },
                    item.expirationDate?.let { toLocalDate(item.issuedDate).daysUntil(toLocalDate(it)) } ?: 0
                )
                // A missing cash-out display text becomes an empty string rather than null.
                PointsHistoryActivityType.PointsCashout -> RewardTransactionDetails.PointsCashout(
                    item.id,
                    item.pointsChange,
                    item.resultingPointsBalance,
                    toLocalDate(item.issuedDate),
                    item.expirationDate?.let { toLocalDate(it) },
                    item.moneyCashoutDisplay.orEmpty()
                )
                // The last field is always passed as null for challenge entries.
                PointsHistoryActivityType.ChallengeCompleted -> RewardTransactionDetails.ChallengeCompleted(
                    item.id,
                    item.pointsChange,
                    item.resultingPointsBalance,
                    toLocalDate(item.issuedDate),
                    item.expirationDate?.let { toLocalDate(it) },
                    null
                )
                // Receipt scans carry no type-specific field beyond the shared ones.
                PointsHistoryActivityType.ReceiptScanned -> RewardTransactionDetails.ReceiptScanned(
                    item.id,
                    item.pointsChange,
                    item.resultingPointsBalance,
                    toLocalDate(item.issuedDate),
                    item.expirationDate?.let { toLocalDate(it) }
                )
                // A missing adjustment reason becomes an empty string.
                PointsHistoryActivityType.SupportAdjustment -> RewardTransactionDetails.SupportAdjustment(
                    item.id,
                    item.pointsChange,
                    item.resultingPointsBalance,
                    toLocalDate(item.issuedDate),
                    item.expirationDate?.let { toLocalDate(it) },
                    item.supportAdjustmentReason.orEmpty()
                )
                else -> null
            }
            // Null marks an activity type with no branch, so that entry is left out of the
            // history.
            if (transactionDetails != null) {
                mappedHistory.add(transactionDetails)
            }
        }

        val expiringSoon = p1.expiringSoon
        // The initial capacity is the collection size when it is known and 10 otherwise, so three
        // expiring entries give a capacity of 3. Capacity only presizes the list and never limits
        // it.
        val expiringSoonList = ArrayList<ExpiringSoonPoints>( if (expiringSoon is Collection<*>) expiringSoon.size else 10 )
        for ( item in expiringSoon ) {
            expiringSoonList.add( ExpiringSoonPoints( item.amount, toLocalDate( item.expirationDate ) ) )
        }

        // An empty history or expiring-soon input yields an empty list in the result, not null.
        return RewardPointsHistory( pointsBalance, mappedHistory, expiringSoonList )
    }
}
