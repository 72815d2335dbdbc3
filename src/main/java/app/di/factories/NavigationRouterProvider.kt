/*
 * Defers the lookup of the ads-qualified navigation router until it is invoked, so the held scope
 * resolves the router at call time.
 */
package app.di.factories

import com.caltano.platform.di.adsNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

class NavigationRouterProvider(
    val scope: Scope,
) : Function0<BaseNavigationRouter> {
    override fun invoke(): BaseNavigationRouter {
        return scope.get<BaseNavigationRouter>(adsNavigationRouterQualifier)
    }
}
