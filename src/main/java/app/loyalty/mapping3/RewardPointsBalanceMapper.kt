package app.loyalty.mapping3

import com.caltano.platform.domain.loyalty.models.rewards.RewardPointsBalance
import com.caltano.platform.swiftlyservice.loyalty.model.WalletBalanceSummary

class RewardPointsBalanceMapper : (WalletBalanceSummary) -> RewardPointsBalance {
    override fun invoke(p1: WalletBalanceSummary): RewardPointsBalance {
        // Missing points become 0, and the text is built from that same value, so null shows as
        // "0".
        return RewardPointsBalance(
            p1.points ?: 0,
            (p1.points ?: 0).toString(),
            p1.pointsAsCashbackBalanceDisplay,
            p1.minimumPointsRedemptionDisplay,
            p1.totalCashoutBalanceDisplay
        )
    }
}
