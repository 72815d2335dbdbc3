/*
 * Supplies the ads navigation router on demand, resolving it from the held Koin scope by its
 * qualifier on each call.
 */
package app.di7

import com.caltano.platform.di.adsNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class AdsRouterProvider(
    private val scope: Scope,
) : () -> BaseNavigationRouter {

    override fun invoke(): BaseNavigationRouter {
        return scope.get(qualifier = adsNavigationRouterQualifier)
    }
}
