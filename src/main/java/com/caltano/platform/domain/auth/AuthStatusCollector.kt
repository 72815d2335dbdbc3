/*
 * Reacts to each authentication status update by logging it, cancelling the interactor's job, then
 * bringing the interactor's shopper account flows in line with the status. Anonymous and
 * Authenticated statuses update the account for the status's user id. Unauthenticated deletes
 * local account data and clears both flows. Authenticating clears them only when it carries no
 * data.
 */
package com.caltano.platform.domain.auth

import co.touchlab.kermit.Severity
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import com.caltano.platform.util.slog
import kotlinx.coroutines.flow.FlowCollector

internal class AuthStatusCollector(private val interactor: DefaultShopperAccountInteractor) :
  FlowCollector<AuthenticationStatus<ShopperAccountAuthenticationData>> {
  override suspend fun emit(value: AuthenticationStatus<ShopperAccountAuthenticationData>) {
    val logger = slog
    // The check skips building the message string when Info is below the configured minimum
    // severity.
    if (logger.config.minSeverity <= Severity.Info) {
      logger.processLog(
        severity = Severity.Info,
        tag = "ShopperAccountInteractor",
        throwable = null,
        message = "Auth update $value",
      )
    }

    // The interactor's job is cancelled before every status is handled, so whatever it runs does
    // not carry on across a status change.
    interactor.job?.cancel()
    when (value) {
      is AuthenticationStatus.Anonymous -> {
        interactor.updateShopperAccountFlow(value.data.userId, value, 8)
      }
      is AuthenticationStatus.Authenticated -> {
        interactor.updateShopperAccountFlow(value.data.userId, value, 8)
      }
      is AuthenticationStatus.Authenticating -> {
        // Only a status without data resets the current account
        if (value.data == null) {
          interactor.shopperAccountFlow.value = null
          interactor.shopperAccountWithAuthFlow.emit(
            ShopperAccountWithAuthInfo(
              authStatus = value,
              shopperAccount = null,
            )
          )
        }
      }
      is AuthenticationStatus.Unauthenticated -> {
        // Local account data is deleted before the flows are cleared, so subscribers see a null
        // account only after the stored data is gone.
        interactor.shopperAccountRepository.localDataSource.deleteAccountData()
        interactor.shopperAccountFlow.value = null
        interactor.shopperAccountWithAuthFlow.emit(
          ShopperAccountWithAuthInfo(
            authStatus = value,
            shopperAccount = null,
          )
        )
      }
    }
  }
}
