/*
 * Combines the catalog and routes API clients with app configuration into the remote data source
 * that the repository definition then consumes.
 */
package app.di.products

import com.caltano.platform.data.products.impl.DefaultProductsRemoteDataSource
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.swiftlyservice.loyalty.api.ProductRoutesApi
import com.caltano.platform.swiftlyservice.productcatalog.api.ProductsApi
import org.koin.core.definition.Definition

/**
 * Needs both API definitions registered in the same container, as productsModule does.
 */
internal val productsRemoteDataSourceDefinition: Definition<DefaultProductsRemoteDataSource> = {
    DefaultProductsRemoteDataSource(
        productsApi = get<ProductsApi>(),
        productRoutesApi = get<ProductRoutesApi>(),
        configurationProvider = get<AppConfigurationProvider>(),
    )
}
