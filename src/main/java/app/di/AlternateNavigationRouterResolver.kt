/*
 * Supplies the BaseNavigationRouter bound to componentLibNavigationRouterQualifier, resolving it
 * from the held Koin scope on every call.
 */
package app.di

import com.caltano.platform.di.componentLibNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

class AlternateNavigationRouterResolver(private val scope: Scope) : () -> BaseNavigationRouter {
    override fun invoke() = scope.get<BaseNavigationRouter>(componentLibNavigationRouterQualifier)
}
