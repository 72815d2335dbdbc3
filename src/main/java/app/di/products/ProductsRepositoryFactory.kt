/*
 * Builds the products repository from the remote data source, search repository and app
 * configuration, all resolved from the Koin container.
 */
package app.di.products

import com.caltano.platform.data.products.impl.DefaultProductsRemoteDataSource
import com.caltano.platform.data.products.impl.DefaultProductsRepository
import com.caltano.platform.data.search.impl.DefaultSearchRepository
import com.caltano.platform.framework.config.AppConfigurationProvider
import org.koin.core.definition.Definition

/**
 * Typed as the concrete class, so callers must request DefaultProductsRepository itself to get
 * this instance.
 */
internal val productsRepositoryDefinition: Definition<DefaultProductsRepository> = {
    DefaultProductsRepository(
        productsDataSource = get<DefaultProductsRemoteDataSource>(),
        searchRepository = get<DefaultSearchRepository>(),
        configurationProvider = get<AppConfigurationProvider>(),
    )
}
