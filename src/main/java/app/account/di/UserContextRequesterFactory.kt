/*
 * Builds a UserContextRequester from the session interactor and the app configuration provider in
 * the calling scope.
 */
package app.account.di

import com.caltano.platform.data.shopperaccount.UserContextRequester
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.framework.config.AppConfigurationProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserContextRequesterFactory : (Scope, ParametersHolder) -> Any {
  /**
   * The result is registered as an AuthorizedRequester under userContextRequesterQualifier, so
   * callers must request it by that type and qualifier.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): Any =
    UserContextRequester(
      scope.get<DefaultSessionInteractor>(),
      scope.get<AppConfigurationProvider>(),
    )
}
