package com.caltano.platform.domain.auth

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import com.caltano.platform.util.logger

/**
 * Handles a successfully updated shopper account.
 * The account is emitted by shopperAccountWithAuthFlow.
 *
 * Process:
 * 1. Logs the updated account
 * 2. Emits the updated account together with the authentication status on shopperAccountWithAuthFlow
 *
 * @property interactor The parent interactor providing access to dependencies
 * @property status The current authentication status
 */
internal class UpdateShopperAccountFlowAction(
  private val interactor: DefaultShopperAccountInteractor,
  private val status: AuthenticationStatus<ShopperAccountAuthenticationData>,
) {

  /**
   * Emits the updated shopper account.
   *
   * @param shopperAccount The updated account
   */
  suspend operator fun invoke(
    shopperAccount: ShopperAccount,
  ) {
    logger.i(tag = "ShopperAccountInteractor") { "Updated shopper account $shopperAccount" }
    // The status is the one given when this action was built, so collectors get it paired with the
    // account even if the session status has changed since.
    interactor.shopperAccountWithAuthFlow.emit(
      ShopperAccountWithAuthInfo(
        authStatus = status,
        shopperAccount = shopperAccount
      )
    )
  }

}
