/*
 * Loads wallet info and wallet content for the current shopper, each only after a shopper account
 * lookup succeeds. The account outcome is chained with flatMapSuccess, so a failed lookup passes
 * through unchanged and the repository is not reached.
 */
package com.caltano.platform.domain.loyalty.wallet

import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.models.wallet.WalletContent
import com.caltano.platform.domain.loyalty.models.wallet.WalletInfo
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess

class DefaultWalletInteractor(
  private val walletRepository: DefaultWalletRepository,
  private val shopperAccountInteractor: ShopperAccountInteractor
) {

  /**
   * A failed account lookup is returned without calling the repository.
   */
  suspend fun getWalletInfo(refresh: Boolean): Outcome<WalletInfo, Error> =
    shopperAccountInteractor
      .getShopperAccount(refresh)
      .flatMapSuccess { account -> walletRepository.getWalletInfo(account!!.id) }

  /**
   * Only the success of the account lookup matters here. The account itself is not passed on, and
   * the content is read straight from the remote data source.
   */
  suspend fun getWalletContent(refresh: Boolean): Outcome<WalletContent, Error> =
    shopperAccountInteractor
      .getShopperAccount(refresh)
      .flatMapSuccess { walletRepository.remoteDataSource.getWalletContent() }

}
