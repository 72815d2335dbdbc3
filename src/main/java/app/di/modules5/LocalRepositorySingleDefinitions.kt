/*
 * Builds one of two Koin singletons chosen by the variant number: 0 gives the shopping list local
 * data source backed by the ShoppingListDb in scope, and any other value gives the federated
 * content repository over its remote data source. Each invoke resolves that dependency from the
 * scope it is given.
 */
package app.di.modules5

import com.caltano.platform.data.federatedcontent.impl.DefaultFederatedContentRemoteDataSource
import com.caltano.platform.data.shoppinglist.impl.DefaultShoppingListLocalDataSource
import com.caltano.platform.data.shoppinglist.impl.database.ShoppingListDb
import com.caltano.platform.domain.federatedcontent.impl.DefaultFederatedContentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LocalRepositorySingleDefinitions(val variant: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return when (variant) {
            0 -> {
                DefaultShoppingListLocalDataSource(
                    database = scope.get<ShoppingListDb>(),
                )
            }

            else -> {
                DefaultFederatedContentRepository(
                    remoteDataSource = scope.get<DefaultFederatedContentRemoteDataSource>(),
                )
            }
        }
    }
}
