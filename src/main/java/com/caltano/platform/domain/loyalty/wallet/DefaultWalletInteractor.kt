package com.caltano.platform.domain.loyalty.wallet

import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess

class DefaultWalletInteractor(
  private val walletRepository: DefaultWalletRepository,
  private val shopperAccountInteractor: ShopperAccountInteractor
) {

  /**
   * A failed account lookup is returned without calling the repository; otherwise only balance,
   * status and tier become the Wallet.
   */
  suspend fun getWalletInfo(refresh: Boolean): Outcome<Wallet> =
    shopperAccountInteractor
      .getShopperAccount(refresh)
      .flatMapSuccess { account -> walletRepository.getWalletInfo(account.id) }
      .mapSuccess { wallet: WalletLambda -> Wallet(wallet.balance, wallet.status, wallet.tier) }

  /**
   * The account lookup only gates this call; its id is not passed on.
   */
  suspend fun getWalletContent(refresh: Boolean): Outcome<WalletContent> =
    shopperAccountInteractor
      .getShopperAccount(refresh)
      .flatMapSuccess { walletRepository.remoteDataSource.getWalletContent() }

}
