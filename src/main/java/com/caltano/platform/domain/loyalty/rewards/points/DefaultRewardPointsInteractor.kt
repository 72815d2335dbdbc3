/*
 * Fetches the current shopper's reward points history, balance and single-transaction details from
 * the repository's remote data source. Every public call first resolves a user id through the
 * account interactor and then passes that id to the remote request.
 */
package com.caltano.platform.domain.loyalty.rewards.points

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.ShopperAccountInteractor

class DefaultRewardPointsInteractor(
  private val rewardPointsHistoryRepository: DefaultRewardPointsRepository,
  private val shopperAccountInteractor: ShopperAccountInteractor
) {

  /**
   * The id lookup runs again on each call, before the remote request starts, so a sign-out between
   * calls changes the id that is sent.
   */
  suspend fun getRewardPointsHistory(refresh: Boolean) = getUserIdOrEmpty().let { userId ->
    rewardPointsHistoryRepository.remoteDataSource.getRewardPointsHistory(userId)
  }

  suspend fun getRewardPointsBalance(refresh: Boolean) = getUserIdOrEmpty().let { userId ->
    rewardPointsHistoryRepository.remoteDataSource.getRewardPointsBalance(userId)
  }

  suspend fun getRewardPointsTransactionDetails(transactionId: String, refresh: Boolean) =
    getUserIdOrEmpty().let { userId ->
      rewardPointsHistoryRepository.remoteDataSource.getRewardPointsTransactionDetails(transactionId, userId)
    }

  // The shopper's id only counts while the shopper is authenticated; otherwise an empty id is used.
  private suspend fun getUserIdOrEmpty() = shopperAccountInteractor.getShopperAccountWithAuth(false).asSuccess()
    ?.let { shopperAccountWithAuthInfo ->
      val userId = shopperAccountWithAuthInfo.shopperAccount?.id
      // A failed lookup, a missing account and a non-authenticated status all end as null here.
      // For example, a signed-out shopper whose account id is "42" is sent as an empty id.
      userId.takeIf { shopperAccountWithAuthInfo.authStatus is AuthenticationStatus.Authenticated }
    }.orEmpty()

}
