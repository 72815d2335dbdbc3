/*
 * Supplies the products navigation router on demand, looking it up again in the captured Koin
 * scope on every invocation.
 */
package app.brivetec.factories

import com.caltano.platform.di.productsNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

class BaseNavigationRouterProvider(val scope: Scope) : () -> BaseNavigationRouter {
    override fun invoke(): BaseNavigationRouter {
        return scope.get<BaseNavigationRouter>(productsNavigationRouterQualifier)
    }
}
