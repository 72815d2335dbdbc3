/*
 * Wraps a Koin scope as a zero-argument function that, on each call, resolves the navigation
 * router bound under the scan router qualifier.
 */
package app.di.definitions2

import com.caltano.platform.di.scanNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter

import org.koin.core.scope.Scope

class ScopeRouterProvider(
    private val scope: Scope,
) : () -> BaseNavigationRouter {
    override fun invoke(): BaseNavigationRouter {
        return scope.get(
            qualifier = scanNavigationRouterQualifier,
        )
    }
}
