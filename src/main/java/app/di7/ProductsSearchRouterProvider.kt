/*
 * Supplies the products navigation router for search; each invocation resolves it from the held
 * Koin scope by the products qualifier.
 */
package app.di7

import com.caltano.platform.di.productsNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class ProductsSearchRouterProvider(
    private val scope: Scope,
) : () -> BaseNavigationRouter {
    override fun invoke(): BaseNavigationRouter {
        return scope.get(qualifier = productsNavigationRouterQualifier)
    }
}
