/*
 * Fetches a customer's loyalty points balance, points history and single history entries from the
 * remote loyalty API. Each method passes the tenant banner id from configuration together with the
 * customer id. It then parses the response body into the expected DTO type and maps only a
 * successful outcome to the domain. The history mapper and the entry-detail conversion both
 * receive this data source, so their mapping can make further calls through it.
 */
package com.caltano.platform.data.loyalty.rewards.points

import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.data.loyalty.parseAsDto
import com.caltano.platform.swiftlyservice.loyalty.model.PointsHistoryActivityEntryDetail
import com.caltano.platform.swiftlyservice.loyalty.model.PointsHistoryResponse
import com.caltano.platform.swiftlyservice.loyalty.model.WalletBalanceSummary
import app.loyalty.mapping3.PointsHistoryMapper
import app.loyalty.mapping3.RewardPointsBalanceMapper

public class DefaultRewardPointsRemoteDataSource(
  private val configurationProvider: AppConfigurationProvider,
  private val rewardPointsApi: DefaultRewardPointsApi
) {
  /**
   * The mapper runs only on a successful parse, and the result type is inferred from
   * RewardPointsBalanceMapper.
   */
  public suspend fun getRewardPointsBalance(customerId: String) =
    rewardPointsApi.loyaltyWalletRoutesApi.loyaltyWalletBannerIdCustomerCustomerBalanceSummaryGet(
      bannerId = configurationProvider.tenantConfiguration.bannerId,
      customer = customerId,
      reset = true
    )
      .parseAsDto<WalletBalanceSummary>()
      .mapSuccess(RewardPointsBalanceMapper())

  /**
   * Passing this lets PointsHistoryMapper call back into the data source while it maps the
   * history.
   */
  public suspend fun getRewardPointsHistory(customerId: String) =
    rewardPointsApi.rewardsRoutesApi.loyaltyV2ValleRixPointsHistoryBannerIdCustomerCustomerGet(
      bannerId = configurationProvider.tenantConfiguration.bannerId,
      customer = customerId,
      reset = true
    )
      .parseAsDto<PointsHistoryResponse>()
      .mapSuccess(PointsHistoryMapper(remoteDataSource = this))

  public suspend fun getRewardPointsTransactionDetails(
    transactionId: String,
    customerId: String
  ) = 
    rewardPointsApi.rewardsRoutesApi.loyaltyV2ValleRixPointsHistoryBannerIdCustomerCustomerEntryEntryIdGet(
      bannerId = configurationProvider.tenantConfiguration.bannerId,
      customer = customerId,
      entryId = transactionId,
      reset = true,
    )
      .parseAsDto<PointsHistoryActivityEntryDetail>()
      .flatMapSuccess { transactionDetails ->
        transactionDetails.toDomain(this@DefaultRewardPointsRemoteDataSource)
      }

}
