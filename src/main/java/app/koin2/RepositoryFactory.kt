/*
 * Builds objects for Koin single definitions. Koin calls invoke with the resolving Scope and a
 * ParametersHolder, and type picks what is built from dependencies fetched through that scope.
 * Type 0 gives the store-detail interactor, and any other value gives the flyers remote data
 * source wrapped around the flyers API.
 */
package app.koin2

import com.caltano.platform.data.flyers.impl.DefaultFlyersApi
import com.caltano.platform.data.flyers.impl.DefaultFlyersRemoteDataSource
import com.caltano.platform.data.store.detail.DefaultStoreDetailRepository
import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.domain.store.detail.DefaultStoreDetailInteractor
import com.caltano.platform.framework.config.AppConfigurationProvider
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Several Koin definitions sharing one class; [type] selects the body.
internal class RepositoryFactory(
    val type: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as Scope
        // The parameters are cast but never read, and any other argument type throws
        // ClassCastException.
        o1 as ParametersHolder
        return when (type) {
            0 -> DefaultStoreDetailInteractor(
                scope.get<DefaultStoreDetailRepository>(),
                scope.get<CoroutineDispatcher>(backgroundDispatcherQualifier),
                scope.get<AppConfigurationProvider>(),
            )
            else -> DefaultFlyersRemoteDataSource(scope.get<DefaultFlyersApi>())
        }
    }
}
