/*
 * Supplies the router bound under productsNavigationRouterQualifier on demand, looking it up in
 * the held scope at every invocation rather than caching it.
 */
package app.brivetec

import com.caltano.platform.di.productsNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

class SecondaryNavigationRouterProvider(private val scope: Scope) : () -> BaseNavigationRouter {
    override fun invoke(): BaseNavigationRouter = scope.get(productsNavigationRouterQualifier)
}
