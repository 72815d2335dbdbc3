/*
 * Picks one of four callbacks by kind: it reports the SetCompletion table name to a supplied
 * emitter, does nothing, registers the shopping list data singletons in a Koin module, or drops an
 * unapplied ordering choice from a coupons state. The caller must pass an argument whose runtime
 * type matches the kind, or the cast fails.
 */
package app.queries

import app.di.modules5.ApiRepositorySingleDefinitions
import app.di.modules5.DataSourceSingleDefinitions
import app.di.modules5.LocalRepositorySingleDefinitions
import app.di.modules5.RemoteInteractorSingleDefinitions
import app.di.modules5.RepositorySingleDefinitions
import com.caltano.platform.data.shoppinglist.ShoppingListActionQueue
import com.caltano.platform.data.shoppinglist.ShoppingListApi
import com.caltano.platform.data.shoppinglist.ShoppingListLocalDataSource
import com.caltano.platform.data.shoppinglist.ShoppingListRemoteDataSource
import com.caltano.platform.data.shoppinglist.impl.DefaultShoppingListLocalDataSource
import com.caltano.platform.data.shoppinglist.impl.DefaultShoppingListRepository
import com.caltano.platform.data.shoppinglist.impl.database.ShoppingListDb
import com.caltano.platform.ui.loyalty.coupons.CouponsListModelState
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.binds

/**
 * [kind] 0 emits the SetCompletion table name, 1 ignores its string argument,
 * 2 declares the singletons providing data access from ShoppingListDb and APIs,
 * any other value updates a [CouponsListModelState].
 */
class ShoppingListKoinModule(val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // kind is fixed at construction, so one instance always takes the same branch. The first
        // three branches return Unit and the last returns the new state copy.
        return when (kind) {
            0 -> {
                val emit = o as (String) -> Unit
                emit("SetCompletion")
                Unit
            }
            // The string argument is not used.
            1 -> Unit
            2 -> {
                val module = o as Module

                // Koin takes the singleton's registered type from the definition's type parameter,
                // so each cast here decides the class key it is resolved under.
                val dataSourceDefinition = DataSourceSingleDefinitions() as Definition<ShoppingListDb>

                module.single(definition = dataSourceDefinition)

                val apiDefinition = ApiRepositorySingleDefinitions(0) as Definition<ShoppingListApi>

                module.single(definition = apiDefinition)

                val remoteDefinition =
                    RemoteInteractorSingleDefinitions(0) as Definition<ShoppingListRemoteDataSource>

                module.single(definition = remoteDefinition)

                val localDefinition =
                    LocalRepositorySingleDefinitions(0) as Definition<DefaultShoppingListLocalDataSource>

                // binds adds ShoppingListLocalDataSource and ShoppingListActionQueue as secondary
                // types, so a request for either returns this same
                // DefaultShoppingListLocalDataSource instance.
                module.single(definition = localDefinition) binds arrayOf(
                    ShoppingListLocalDataSource::class,
                    ShoppingListActionQueue::class,
                )

                // The repository is registered under its concrete type only. With no binds call, a
                // request for an interface it implements will not resolve to it.
                val repositoryDefinition = RepositorySingleDefinitions(0) as Definition<DefaultShoppingListRepository>

                module.single(definition = repositoryDefinition)

                Unit
            }
            else -> {
                // Example: with selectedOrderingId 2 and refineSheetCurrentlySelectedOrderingId 5,
                // the returned copy has both set to 2.
                val state = o as CouponsListModelState
                // Resets the refine sheet's ordering to the applied one, discarding a choice that
                // was never applied. All other fields keep their values.
                state.copy(refineSheetCurrentlySelectedOrderingId = state.selectedOrderingId)
            }
        }
    }
}
