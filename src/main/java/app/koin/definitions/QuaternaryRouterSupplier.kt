/*
 * Resolves, on every call, the BaseNavigationRouter that the held Koin scope binds under the
 * flyers navigation qualifier.
 */
package app.koin.definitions

import com.caltano.platform.di.flyersNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

class QuaternaryRouterSupplier(
    private val scope: Scope,
) : () -> Any? {
    override fun invoke(): Any? {
        return scope.get<BaseNavigationRouter>(flyersNavigationRouterQualifier)
    }
}
