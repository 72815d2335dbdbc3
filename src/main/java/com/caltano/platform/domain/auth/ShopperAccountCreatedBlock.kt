/*
 * After an account is created, refreshes authentication and then publishes the new account to both
 * interactor flows. The combined flow keeps its current auth status because it is updated through
 * copy.
 */
package com.caltano.platform.domain.auth

import com.caltano.platform.domain.auth.model.ShopperAccount

internal class ShopperAccountCreatedBlock(private val interactor: DefaultShopperAccountInteractor) {
  suspend operator fun invoke(shopperAccount: ShopperAccount) {
    interactor.sessionInteractor.refreshAuthentication()
    interactor.shopperAccountFlow.value = shopperAccount
    interactor.shopperAccountWithAuthFlow.emit(
      interactor.shopperAccountWithAuthFlow.value.copy(
        shopperAccount = shopperAccount,
      )
    )

    // orEmpty() sends an empty string when the tenant has no loyalty id.
    interactor.swiftlyLogger.setUserProperty(
      name = "TenantLoyaltyId",
      shopperAccount.tenant.loyaltyId.orEmpty(),
      isSensitive = true
    )
  }
}
