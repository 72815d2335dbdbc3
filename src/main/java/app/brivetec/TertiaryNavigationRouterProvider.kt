/*
 * Supplies the ads router on demand: each invocation does a new scope lookup with
 * adsNavigationRouterQualifier, and nothing is cached.
 */
package app.brivetec

import com.caltano.platform.di.adsNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

class TertiaryNavigationRouterProvider(private val scope: Scope) : () -> BaseNavigationRouter {
    override fun invoke(): BaseNavigationRouter = scope.get(adsNavigationRouterQualifier)
}
