/*
 * Defers lookup of the products navigation router: each call resolves it from the held Koin scope
 * using the products router qualifier.
 */
package com.caltano.platform.feature.products.presentation.koin

import com.caltano.platform.di.productsNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class ProductsNavigationRouterProvider(
  private val scope: Scope,
) : Function0<BaseNavigationRouter> {
  override fun invoke(): BaseNavigationRouter = scope.get(qualifier = productsNavigationRouterQualifier)
}
