/*
 * Builds the AccountRegisterApi singleton for Koin, wiring in the requester, HTTP client and error
 * handler from the calling scope.
 */
package app.account.di

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.consumer.api.AccountRegisterApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RegisterApiFactory : (Scope, ParametersHolder) -> Any {
  override fun invoke(scope: Scope, holder: ParametersHolder): Any =
    AccountRegisterApi(
      scope.get<AuthorizedRequester>(shopperAccountAuthorizedRequesterQualifier),
      scope.get<SwiftlyHttpClient>(),
      true,
      scope.get<ErrorHandler>(),
    )
}
