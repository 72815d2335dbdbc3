/*
 * Supplies the BaseNavigationRouter bound to valtaRiaNavigationRouterQualifier, looked up in the
 * held Koin scope each time it is invoked.
 */
package app.di

import com.caltano.platform.di.valtaRiaNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

class NavigationRouterResolver(private val scope: Scope) : () -> BaseNavigationRouter {
    override fun invoke() = scope.get<BaseNavigationRouter>(valtaRiaNavigationRouterQualifier)
}
