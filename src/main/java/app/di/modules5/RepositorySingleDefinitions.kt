/*
 * Constructs the shopping list repository or the age verification interactor for Koin, chosen by
 * the variant number. Variant 0 gathers eight dependencies: the remote and local shopping list
 * data sources, an action queue, products, shopper account state, configuration, logging and the
 * dispatcher bound to the background qualifier. Any other value builds the age verification
 * interactor from its local data source and the shopper account interactor, and every lookup
 * happens inside invoke.
 */
package app.di.modules5

import com.caltano.platform.data.ageverification.impl.DefaultAgeVerificationLocalDataSource
import com.caltano.platform.data.products.impl.DefaultProductsRepository
import com.caltano.platform.data.shoppinglist.ShoppingListActionQueue
import com.caltano.platform.data.shoppinglist.ShoppingListLocalDataSource
import com.caltano.platform.data.shoppinglist.ShoppingListRemoteDataSource
import com.caltano.platform.data.shoppinglist.impl.DefaultShoppingListRepository
import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.core.ageverification.DefaultAgeVerificationInteractor
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RepositorySingleDefinitions(val variant: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return when (variant) {
            0 -> {
                // Products are requested as the concrete DefaultProductsRepository and passed as
                // productListInteractor, while the remote and local data sources are requested by
                // interface, so whatever is bound to those interfaces is used.
                DefaultShoppingListRepository(
                    backgroundDispatcher = scope.get<CoroutineDispatcher>(qualifier = backgroundDispatcherQualifier),
                    remoteDataSource = scope.get<ShoppingListRemoteDataSource>(),
                    actionQueue = scope.get<ShoppingListActionQueue>(),
                    localDataSource = scope.get<ShoppingListLocalDataSource>(),
                    productListInteractor = scope.get<DefaultProductsRepository>(),
                    shopperAccountInteractor = scope.get<ShopperAccountInteractor>(),
                    configurationProvider = scope.get<AppConfigurationProvider>(),
                    logger = scope.get<DefaultSwiftlyLogger>(),
                )
            }

            else -> {
                DefaultAgeVerificationInteractor(
                    ageVerificationDataSource = scope.get<DefaultAgeVerificationLocalDataSource>(),
                    shopperAccountInteractor = scope.get<ShopperAccountInteractor>(),
                )
            }
        }
    }
}
