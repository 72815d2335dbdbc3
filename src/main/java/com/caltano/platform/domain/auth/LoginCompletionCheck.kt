/*
 * Finishes a login step by fetching the shopper account, optionally publishing it under a given
 * auth status, and choosing the next CompleteAccountAction. Store selection becomes the next step
 * when an account exists whose cart has no store id.
 */
package com.caltano.platform.domain.auth

import com.caltano.platform.domain.auth.model.CompleteAccountAction
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.framework.outcome.Outcome

internal class LoginCompletionCheck(
  private val interactor: DefaultShopperAccountInteractor,
  private val registerFlag: Boolean,
  private val status: AuthenticationStatus<ShopperAccountAuthenticationData>?,
) {
  suspend operator fun invoke(action: CompleteAccountAction): Outcome<CompleteAccountAction> {
    // When this yields null, selectStore is false and no status update happens.
    val account = interactor.shopperAccountRepository.getShopperAccount(registerFlag).asSuccess()
    val selectStore = account != null && account.cart.storeId == null
    // Set the status here if required
    if (status != null) {
      account?.let {
        it.userId?.let { userId ->
          interactor.updateShopperAccountFlow(
            userId = userId,
            status = status,
          )
        }
      }
    }
    // Only None is remapped: it becomes SelectStore when selectStore is true and stays None
    // otherwise.
    return when (action) {
      CompleteAccountAction.None -> {
        if (selectStore) Outcome.Success(CompleteAccountAction.SelectStore)
        else Outcome.Success(action)
      }
      // Every other action passes through unchanged; for example, Login stays Login even when the
      // cart has no store id.
      CompleteAccountAction.SelectStore -> Outcome.Success(action)
      CompleteAccountAction.LinkLoyaltyId -> Outcome.Success(action)
      CompleteAccountAction.Register -> Outcome.Success(action)
      CompleteAccountAction.Login -> Outcome.Success(action)
    }
  }
}
