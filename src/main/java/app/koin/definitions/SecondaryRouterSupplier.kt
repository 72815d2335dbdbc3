/*
 * Resolves, on every call, the BaseNavigationRouter that the held Koin scope binds under the
 * shopping list navigation qualifier.
 */
package app.koin.definitions

import com.caltano.platform.di.shoppingListNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

class SecondaryRouterSupplier(
    private val scope: Scope,
) : () -> Any? {
    override fun invoke(): Any? {
        return scope.get<BaseNavigationRouter>(shoppingListNavigationRouterQualifier)
    }
}
