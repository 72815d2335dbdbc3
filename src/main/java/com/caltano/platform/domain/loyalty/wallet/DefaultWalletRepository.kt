/*
 * Fetches one wallet from the remote source and copies its parts into three local caches: rewards,
 * rebates and coupons. All cache writes sit inside the doOnSuccess block, so they run only on the
 * success path of the remote outcome.
 */
package com.caltano.platform.domain.loyalty.wallet

import com.caltano.platform.data.loyalty.coupons.DefaultCouponsLocalDataSource
import com.caltano.platform.data.loyalty.rebates.InMemoryRebatesLocalDataSource
import com.caltano.platform.data.loyalty.rewards.InMemoryRewardsLocalDataSource
import com.caltano.platform.domain.loyalty.models.rewards.LoyaltyWalletInfo
import com.caltano.platform.domain.loyalty.models.wallet.WalletInfo
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

class DefaultWalletRepository(
    val remoteDataSource: WalletRemoteDataSource,
    private val rewardsLocalDataSource: InMemoryRewardsLocalDataSource,
    private val rebatesLocalDataSource: InMemoryRebatesLocalDataSource,
    private val couponsLocalDataSource: DefaultCouponsLocalDataSource,
) {

    suspend fun getWalletInfo(walletId: String): Outcome<WalletInfo, Error> =
        remoteDataSource.getWalletInfo(walletId).doOnSuccess {
            rewardsLocalDataSource.updateWalletRewards(it.rewards)
            // The five values are passed by position, so their order must match the
            // LoyaltyWalletInfo constructor's parameter order.
            rewardsLocalDataSource.updateLoyaltyWalletInfo(
                LoyaltyWalletInfo(
                    it.points,
                    it.pointsProgress,
                    it.pointsNeededForNextLevel,
                    it.expiringPoints,
                    it.addedRewardsCount,
                ),
            )
            // The cached clipped rebates count is set from this response's clipped-coupons count, so it
            // moves only when that count changes between fetches.
            rebatesLocalDataSource.clippedRebatesCount = it.clippedCouponsCount
            // The coupon cache receives the clipped coupon list itself, while the rebates cache
            // above gets only a count.
            couponsLocalDataSource.updateCouponStateCache(it.clippedCoupons)
        }
}
