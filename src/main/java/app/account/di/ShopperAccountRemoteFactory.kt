/*
 * Builds the shopper-account remote data source by fetching five account API singletons from the
 * Koin scope and passing them to DefaultShopperAccountRemoteDataSource.
 */
package app.account.di

import com.caltano.platform.data.shopperaccount.DefaultShopperAccountRemoteDataSource
import com.caltano.platform.swiftlyservice.consumer.api.AccountDeleteApi
import com.caltano.platform.swiftlyservice.consumer.api.AccountMetadataApi
import com.caltano.platform.swiftlyservice.consumer.api.AccountRegisterApi
import com.caltano.platform.swiftlyservice.consumer.api.AccountSelfApi
import com.caltano.platform.swiftlyservice.consumer.api.AccountUpdateApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ShopperAccountRemoteFactory : (Scope, ParametersHolder) -> Any {
  /**
   * Any API that nothing has requested yet is created during one of these get calls, together with
   * its own requester and client dependencies. Afterwards the cached instance is reused.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): Any =
    DefaultShopperAccountRemoteDataSource(
      scope.get<AccountRegisterApi>(),
      scope.get<AccountUpdateApi>(),
      scope.get<AccountMetadataApi>(),
      scope.get<AccountSelfApi>(),
      scope.get<AccountDeleteApi>(),
    )
}
