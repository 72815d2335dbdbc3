/*
 * After a failed account update, schedules another updateShopperAccountFlow call with one retry
 * fewer; once retries reach zero the error is dropped.
 */
package com.caltano.platform.domain.auth

import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.framework.errors.Error
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class UpdateShopperAccountFlowErrorAction(
  private val retriesLeft: Int,
  private val status: AuthenticationStatus<ShopperAccountAuthenticationData>,
  private val interactor: DefaultShopperAccountInteractor,
  private val accountId: String,
) {

  suspend operator fun invoke(
    error: Error,
  ) {
    // With retriesLeft 2, the next call gets 1 and then 0, so at most two more attempts.
    if (retriesLeft > 0) {
      // retry in 1.5 secs
      interactor.job = interactor.scope.launch {
        delay(1500)
        interactor.updateShopperAccountFlow(
          accountId = accountId,
          status = status,
          retriesLeft = retriesLeft - 1
        )
      }
    }
  }
}
