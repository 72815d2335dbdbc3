/*
 * Holds single-argument bodies chosen by type. They map search results to product results, act as
 * String callbacks that log or do nothing, register the flyers stack into a Koin Module, and mark
 * an account model state as updating with the date picker hidden.
 */
package app.lambdas

import app.koin2.RepositoryFactory
import app.koin2.ServiceFactory
import com.caltano.platform.data.flyers.impl.DefaultFlyersApi
import com.caltano.platform.data.flyers.impl.DefaultFlyersLocalDataSource
import com.caltano.platform.di.clearablesQualifier
import com.caltano.platform.domain.flyers.FlyersRemoteDataSource
import com.caltano.platform.feature.core.products.model.ProductSearchResults
import com.caltano.platform.feature.core.search.model.SearchResults
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountModelState
import com.caltano.platform.swiftlyservice.contentmanagement.api.SwiftlyFlyerApi
import com.caltano.platform.util.logger
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import network.flyer.SwiftlyFlyerApiFactory

// Several single-argument lambdas sharing one class; [type] selects the body.
internal class ActionLambda(
    val type: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? = when (type) {
        // A missing productResults becomes an empty list with every other field null, so the
        // result is never null.
        0 -> (o as SearchResults).productResults
            ?: ProductSearchResults(emptyList(), null, null, null, null)
        1 -> {
            o as String
            logger.d { "did tap" }
        }
        2 -> {
            o as String
            Unit
        }
        3 -> {
            val module = o as Module
            // These singles form a chain: the flyer service feeds DefaultFlyersApi (ServiceFactory
            // 2), which feeds the remote data source (RepositoryFactory 1). The local data source
            // stands apart and takes the clearables-qualified dependency.
            module.single<SwiftlyFlyerApi>(definition = SwiftlyFlyerApiFactory())
            module.single<DefaultFlyersApi>(definition = ServiceFactory(2) as Definition<DefaultFlyersApi>)
            module.single<FlyersRemoteDataSource>(
                definition = RepositoryFactory(1) as Definition<FlyersRemoteDataSource>,
            )
            module.single<DefaultFlyersLocalDataSource> {
                DefaultFlyersLocalDataSource(get(clearablesQualifier))
            }
            Unit
        }
        else -> (o as UpdateShopperAccountModelState).copy(isUpdating = true, showDatePicker = false)
    }
}
