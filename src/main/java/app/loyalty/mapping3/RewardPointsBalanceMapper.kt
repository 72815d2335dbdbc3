/*
 * Converts a wallet balance summary into a RewardPointsBalance. A null points value becomes 0 in
 * both the number and its text, so null gives 0 and "0", while the three display texts pass
 * through unchanged.
 */
package app.loyalty.mapping3

import com.caltano.platform.domain.loyalty.models.rewards.RewardPointsBalance
import com.caltano.platform.swiftlyservice.loyalty.model.WalletBalanceSummary

class RewardPointsBalanceMapper : (WalletBalanceSummary) -> RewardPointsBalance {
    override fun invoke(p1: WalletBalanceSummary): RewardPointsBalance {
        return RewardPointsBalance(
            pointsBalance = p1.points ?: 0,
            pointsBalanceText = (p1.points ?: 0).toString(),
            pointsAsCashbackBalanceText = p1.pointsAsCashbackBalanceDisplay,
            minimumPointsRedemptionText = p1.minimumPointsRedemptionDisplay,
            totalCashoutBalanceText = p1.totalCashoutBalanceDisplay
        )
    }
}
