/*
 * Resolves the BaseNavigationRouter bound under shoppingListNavigationRouterQualifier on each call
 * rather than at construction, so a missing binding fails only when invoked.
 */
package app.di.registry

import com.caltano.platform.di.shoppingListNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class PrimaryNavigationRouterProvider(
    private val scope: Scope,
) : () -> BaseNavigationRouter {
    override fun invoke(): BaseNavigationRouter {
        return scope.get<BaseNavigationRouter>(qualifier = shoppingListNavigationRouterQualifier)
    }
}
