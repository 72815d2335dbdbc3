/*
 * Produces one of two Koin singletons by variant number: 0 wraps the ShoppingListApi in the remote
 * shopping list data source, and any other value builds the federated content interactor on
 * DefaultFederatedContentRepository. The API is the type ApiRepositorySingleDefinitions builds for
 * variant 0, and the repository is the one LocalRepositorySingleDefinitions builds for other
 * variants.
 */
package app.di.modules5

import com.caltano.platform.data.shoppinglist.ShoppingListApi
import com.caltano.platform.data.shoppinglist.impl.DefaultShoppingListRemoteDataSource
import com.caltano.platform.domain.federatedcontent.impl.DefaultFederatedContentInteractor
import com.caltano.platform.domain.federatedcontent.impl.DefaultFederatedContentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RemoteInteractorSingleDefinitions(val variant: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return when (variant) {
            0 -> {
                DefaultShoppingListRemoteDataSource(
                    api = scope.get<ShoppingListApi>(),
                )
            }

            else -> {
                DefaultFederatedContentInteractor(
                    federatedContentRepository = scope.get<DefaultFederatedContentRepository>(),
                )
            }
        }
    }
}
