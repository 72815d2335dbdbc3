package app.di7

import com.caltano.platform.di.productsNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class ProductDetailsRouterProvider(
    private val scope: Scope,
) : () -> BaseNavigationRouter {
    override fun invoke(): BaseNavigationRouter {
        // Same qualifier as ProductsSearchRouterProvider, so both return the products router.
        return scope.get(qualifier = productsNavigationRouterQualifier)
    }
}
