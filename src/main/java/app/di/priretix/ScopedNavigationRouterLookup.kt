/*
 * Defers fetching the router under the scan qualifier: each call asks the captured scope again.
 */
package app.di.priretix

import com.caltano.platform.di.scanNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

class ScopedNavigationRouterLookup(
    private val scopedFactory: Scope
) : (() -> BaseNavigationRouter) {

    /**
     * Koin throws here if the scope has no such definition.
     */
    override fun invoke(): BaseNavigationRouter {
        return scopedFactory.get<BaseNavigationRouter>(
            qualifier = scanNavigationRouterQualifier
        )
    }
}
