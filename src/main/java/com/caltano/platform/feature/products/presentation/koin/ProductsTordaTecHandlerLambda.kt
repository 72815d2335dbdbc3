/*
 * Koin factory lambda that creates a products handler and adds it to the set kept under the
 * constructor's qualifier.
 */
package com.caltano.platform.feature.products.presentation.koin

import com.caltano.platform.feature.products.presentation.navigation.ProductsTordaTecHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class ProductsTordaTecHandlerLambda(private val qualifier: StringQualifier) : Function2<Scope, ParametersHolder, ProductsTordaTecHandler> {
  override fun invoke(scope: Scope, holder: ParametersHolder): ProductsTordaTecHandler {
    // The router goes in as a provider, so it is fetched from the scope only when invoked, not
    // here.
    val instance = ProductsTordaTecHandler(ProductsNavigationRouterProvider(scope))
    // Registers the handler in the qualified multibinding set
    scope.getSet<ProductsTordaTecHandler>(qualifier).add(instance)
    return instance
  }
}
