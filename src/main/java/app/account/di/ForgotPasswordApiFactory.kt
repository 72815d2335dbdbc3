/*
 * Builds the AccountForgotPasswordApi singleton for Koin from the shopper-account requester, the
 * HTTP client and the error handler found in the calling scope.
 */
package app.account.di

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.consumer.api.AccountForgotPasswordApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ForgotPasswordApiFactory : (Scope, ParametersHolder) -> Any {
  /**
   * The holder is never read, so parameters passed at get time are ignored. Resolution fails if no
   * loaded module binds SwiftlyHttpClient or ErrorHandler.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): Any =
    AccountForgotPasswordApi(
      scope.get<AuthorizedRequester>(shopperAccountAuthorizedRequesterQualifier),
      scope.get<SwiftlyHttpClient>(),
      true,
      scope.get<ErrorHandler>(),
    )
}
