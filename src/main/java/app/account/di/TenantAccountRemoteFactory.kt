/*
 * Builds the tenant-account remote data source from the sign-in and forgot-password API
 * singletons.
 */
package app.account.di

import com.caltano.platform.data.shopperaccount.tenantaccount.DefaultTenantAccountRemoteDataSource
import com.caltano.platform.swiftlyservice.consumer.api.AccountForgotPasswordApi
import com.caltano.platform.swiftlyservice.consumer.api.AccountSignInApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TenantAccountRemoteFactory : (Scope, ParametersHolder) -> Any {
  /**
   * AccountSignInApi resolves to the binding made with MutableConfigurationViewModelFactory, and
   * AccountForgotPasswordApi to the one built by ForgotPasswordApiFactory.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): Any =
    DefaultTenantAccountRemoteDataSource(
      scope.get<AccountSignInApi>(),
      scope.get<AccountForgotPasswordApi>(),
    )
}
