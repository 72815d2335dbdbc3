package com.caltano.platform.data.loyalty.wallet

import com.caltano.platform.domain.loyalty.models.coupons.CouponState
import com.caltano.platform.domain.loyalty.models.rewards.RewardState
import com.caltano.platform.domain.loyalty.models.wallet.WalletContent
import com.caltano.platform.domain.loyalty.rewards.RewardIdsMapper
import com.caltano.platform.domain.loyalty.wallet.WalletRemoteDataSource
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.util.date.MultiplatformDateTimeFormatter
import java.time.Clock
import kotlinx.coroutines.delay
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toKotlinInstant

class DefaultWalletRemoteDataSource(
    private val walletApi: DefaultWalletApi,
    private val multiplatformDateTimeFormatter: MultiplatformDateTimeFormatter,
    private val configurationProvider: AppConfigurationProvider,
    private val rewardIdsMapper: RewardIdsMapper
) : WalletRemoteDataSource {
    /**
     * Ancestor banners are always included for the configured banner.
     */
    override suspend fun getWalletInfo(
        firebaseToken: String
    ): Outcome<UserWallet> {
        // The cast throws ClassCastException if the injected provider is not an
        // AppConfigurationProviderImpl.
        val bannerId = (configurationProvider as AppConfigurationProviderImpl).tenantConfiguration.bannerId
        return walletApi.loyaltyWalletRoutesApi
            .loyaltyWalletTenantCustomerCustomerGet(
                firebaseToken,
                bannerId,
                includeAncestorBanners = true
            )
            .parseAsDto()
            .mapSuccess { rewardIdsMapper.map(it) }
    }

    // Cycles through the sample reward point variants on every call
    private var requestCount = 0

    override suspend fun getWalletContent(): Outcome<WalletContent> {
        // Every call waits one second before returning.
        delay(1000L)
        // Calls cycle through four results: the first three calls return variants 0, 1 and 2, the
        // fourth returns null reward points, and the fifth starts over at variant 0.
        val rewardPoints = when (requestCount++ % 4) {
            0 -> WalletContent.RewardPoints(
                100,
                Clock.systemUTC()
                    .instant()
                    .toKotlinInstant()
                    .plus(DateTimeUnit.WEEK, TimeZone.currentSystemDefault()),
                true,
                null,
                RewardState.entries.toSet()
            )

            // This variant differs from variant 0 only in the flag being false and a link string
            // being set.
            1 -> WalletContent.RewardPoints(
                100,
                Clock.systemUTC()
                    .instant()
                    .toKotlinInstant()
                    .plus(DateTimeUnit.WEEK, TimeZone.currentSystemDefault()),
                false,
                "https://www.google.com",
                RewardState.entries.toSet()
            )

            2 -> WalletContent.RewardPoints(
                100,
                Clock.systemUTC()
                    .instant()
                    .toKotlinInstant()
                    .plus(DateTimeUnit.WEEK, TimeZone.currentSystemDefault()),
                false,
                null,
                RewardState.entries.toSet()
            )

            else -> null
        }
        val coupons = WalletContent.Coupons(CouponState.entries.toSet())
        val cashbackCoupons = run {
            // The expiry is one calendar week after the current instant, added in the system
            // default time zone.
            val expiringDate = Clock.systemUTC()
                .instant()
                .toKotlinInstant()
                .plus(DateTimeUnit.WEEK, TimeZone.currentSystemDefault())
            WalletContent.CashbackCoupons(expiringDate)
        }
        return Outcome.Success(WalletContent(rewardPoints, coupons, cashbackCoupons))
    }
}
