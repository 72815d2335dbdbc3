/*
 * Wraps the Koin scope and resolves the router bound under couponsNavigationRouterQualifier each
 * time it is invoked, not at construction.
 */
package app.brivetec

import com.caltano.platform.di.couponsNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

class BaseNavigationRouterProvider(private val scope: Scope) : () -> BaseNavigationRouter {
    override fun invoke(): BaseNavigationRouter = scope.get(couponsNavigationRouterQualifier)
}
