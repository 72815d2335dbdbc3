/*
 * Builds the loyalty wallet data for the domain layer. Wallet info comes from the loyalty wallet
 * API, keyed by the caller's token and the tenant banner id, and the parsed response is mapped to
 * WalletInfo. Wallet content is assembled locally on each call, with no network request. A mutable
 * call counter picks which reward points variant is returned, so successive calls to the same
 * instance give different results.
 */
package com.caltano.platform.data.loyalty.wallet

import app.mapping2.DomainMapper
import com.caltano.platform.data.loyalty.parseAsDto
import com.caltano.platform.domain.loyalty.models.coupons.CouponState
import com.caltano.platform.domain.loyalty.models.rewards.RewardState
import com.caltano.platform.domain.loyalty.models.wallet.WalletContent
import com.caltano.platform.domain.loyalty.models.wallet.WalletInfo
import com.caltano.platform.domain.loyalty.rewards.RewardIdsMapper
import com.caltano.platform.domain.loyalty.wallet.WalletRemoteDataSource
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.loyalty.model.LoyaltyWalletResponse
import com.caltano.platform.util.date.MultiplatformDateTimeFormatter
import java.time.Clock
import kotlinx.coroutines.delay
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toKotlinInstant

class DefaultWalletRemoteDataSource(
    private val walletApi: DefaultWalletApi,
    val dateTimeFormatter: MultiplatformDateTimeFormatter,
    val configurationProvider: AppConfigurationProvider,
    val rewardIdsMapper: RewardIdsMapper
) : WalletRemoteDataSource {
    override suspend fun getWalletInfo(
        firebaseToken: String
    ): Outcome<WalletInfo, Error> {
        // The provider must be an AppConfigurationProviderImpl; any other implementation makes
        // this cast throw ClassCastException before the request is sent.
        val bannerId = (configurationProvider as AppConfigurationProviderImpl).tenantConfiguration.bannerId
        // A failed request or parse stays a failed Outcome, and mapSuccess runs only on success;
        // the mapper's result is cast to WalletInfo, which throws if it produces another type.
        return walletApi.loyaltyWalletApi
            .loyaltyWalletTenantCustomerCustomerGet(firebaseToken, bannerId)
            .parseAsDto<LoyaltyWalletResponse>()
            .mapSuccess { DomainMapper(this, 0).invoke(it) as WalletInfo }
    }

    // Cycles through the sample reward point variants on every call
    private var requestCount = 0

    /**
     * Suspends for one second, then always returns Success, with a reward points value that
     * depends on how many times this instance has been called.
     */
    override suspend fun getWalletContent(): Outcome<WalletContent, Error> {
        delay(1000L)
        // The post-increment means the first call sees 0, so calls one to four give variants 0, 1,
        // 2 and then null reward points, after which the cycle repeats.
        val rewardPoints = when (requestCount++ % 4) {
            // Each variant expires 100 points one calendar week from now, with the week added in
            // the system default time zone, and supports every RewardState.
            0 -> WalletContent.RewardPoints(
                expiringPoints = 100,
                expiringPointsExpiryDate = Clock.systemUTC()
                    .instant()
                    .toKotlinInstant()
                    .plus(DateTimeUnit.WEEK, TimeZone.currentSystemDefault()),
                usesSwiftlyPoints = true,
                pointsDashboardExternalUrl = null,
                supportedRewardStates = RewardState.entries.toSet()
            )

            // Differs from variant 0 only in not using its own points and carrying a points
            // dashboard URL.
            1 -> WalletContent.RewardPoints(
                expiringPoints = 100,
                expiringPointsExpiryDate = Clock.systemUTC()
                    .instant()
                    .toKotlinInstant()
                    .plus(DateTimeUnit.WEEK, TimeZone.currentSystemDefault()),
                usesSwiftlyPoints = false,
                pointsDashboardExternalUrl = "https://www.google.com",
                supportedRewardStates = RewardState.entries.toSet()
            )

            // Neither its own points nor a dashboard URL.
            2 -> WalletContent.RewardPoints(
                expiringPoints = 100,
                expiringPointsExpiryDate = Clock.systemUTC()
                    .instant()
                    .toKotlinInstant()
                    .plus(DateTimeUnit.WEEK, TimeZone.currentSystemDefault()),
                usesSwiftlyPoints = false,
                pointsDashboardExternalUrl = null,
                supportedRewardStates = RewardState.entries.toSet()
            )

            else -> null
        }
        // Coupons and cashback coupons are the same on every call; only reward points rotate.
        val coupons = WalletContent.Coupons(CouponState.entries.toSet())
        val cashbackCoupons = run {
            val expiringDate = Clock.systemUTC()
                .instant()
                .toKotlinInstant()
                .plus(DateTimeUnit.WEEK, TimeZone.currentSystemDefault())
            WalletContent.CashbackCoupons(expiringSoonExpiryDate = expiringDate)
        }
        return Outcome.Success(WalletContent(rewardPoints, coupons, cashbackCoupons))
    }
}
