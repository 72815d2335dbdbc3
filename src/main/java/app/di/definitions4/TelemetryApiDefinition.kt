/*
 * Builds a TelemetryApi from three dependencies in the calling Koin scope: the shopper-account
 * AuthorizedRequester, the SwiftlyHttpClient and the ErrorHandler.
 */
package app.di.definitions4

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.telemetry.api.TelemetryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
class TelemetryApiDefinition : Function2<Scope, ParametersHolder, Any> {
  /**
   * Each get throws if no matching definition exists, and the requester must be bound under
   * shopperAccountAuthorizedRequesterQualifier, since an unqualified AuthorizedRequester binding
   * would not match.
   */
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): Any =
    TelemetryApi(
      scope.get<AuthorizedRequester>(shopperAccountAuthorizedRequesterQualifier),
      scope.get<SwiftlyHttpClient>(),
      errorHandler = scope.get<ErrorHandler>(),
    )
}
