/*
 * Resolves the products navigation router from the Koin scope on every invoke, acting as a
 * zero-argument router supplier.
 */
package app.di.registry

import com.caltano.platform.di.productsNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class BaseNavigationRouterProvider(
    private val scope: Scope,
) : Function0<BaseNavigationRouter> {

    override fun invoke(): BaseNavigationRouter {
        return scope.get(qualifier = productsNavigationRouterQualifier)
    }

}
