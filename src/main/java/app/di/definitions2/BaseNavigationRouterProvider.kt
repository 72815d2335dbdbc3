/*
 * Resolves the products navigation router from a Koin scope on each call, and exposes that lookup
 * as a function with no arguments.
 */
package app.di.definitions2

import com.caltano.platform.di.productsNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter

import org.koin.core.scope.Scope

internal class BaseNavigationRouterProvider(
    private val scope: Scope,
) : () -> Any? {
    override fun invoke(): Any? = scope.get<BaseNavigationRouter>(
        qualifier = productsNavigationRouterQualifier,
    )
}
