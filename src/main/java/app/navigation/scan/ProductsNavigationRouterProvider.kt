/*
 * Deferred accessor that, each time it is invoked, fetches the BaseNavigationRouter bound under
 * the products navigation router qualifier from its captured scope.
 */
package app.navigation.scan

import com.caltano.platform.di.productsNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class ProductsNavigationRouterProvider(private val scope: Scope):
    Function0<BaseNavigationRouter> {
    override fun invoke(): BaseNavigationRouter =
        scope.get<BaseNavigationRouter>(qualifier = productsNavigationRouterQualifier)
}
