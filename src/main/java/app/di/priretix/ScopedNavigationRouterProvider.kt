/*
 * Defers fetching the router under the flyers qualifier: each call asks the captured scope again.
 */
package app.di.priretix

import com.caltano.platform.di.flyersNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

class ScopedNavigationRouterProvider(
    private val scopedFactory: Scope
) : (() -> BaseNavigationRouter) {

    /**
     * Koin throws here if the scope has no such definition.
     */
    override fun invoke(): BaseNavigationRouter {
        return scopedFactory.get<BaseNavigationRouter>(
            qualifier = flyersNavigationRouterQualifier
        )
    }
}
