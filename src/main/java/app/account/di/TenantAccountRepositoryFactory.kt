/*
 * Builds the tenant-account repository on top of the tenant remote data source.
 */
package app.account.di

import com.caltano.platform.data.shopperaccount.tenantaccount.DefaultTenantAccountRemoteDataSource
import com.caltano.platform.data.shopperaccount.tenantaccount.DefaultTenantAccountRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TenantAccountRepositoryFactory : (Scope, ParametersHolder) -> Any {
  /**
   * It asks for the concrete DefaultTenantAccountRemoteDataSource, the exact primary type that
   * binding has. With no secondary types, any other type would not match.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): Any =
    DefaultTenantAccountRepository(
      scope.get<DefaultTenantAccountRemoteDataSource>(),
    )
}
