/*
 * Builds the AccountSelfApi singleton for Koin, using the same three dependencies as the register
 * and forgot-password APIs.
 */
package app.account.di

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.consumer.api.AccountSelfApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SelfApiFactory : (Scope, ParametersHolder) -> Any {
  /**
   * Each call builds a new API object, and the SingleInstanceFactory wrapping this definition
   * keeps the first one it gets.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): Any =
    AccountSelfApi(
      scope.get<AuthorizedRequester>(shopperAccountAuthorizedRequesterQualifier),
      scope.get<SwiftlyHttpClient>(),
      true,
      scope.get<ErrorHandler>(),
    )
}
