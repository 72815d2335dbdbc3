package app.di7

import com.caltano.platform.di.couponsNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

// Resolves the qualified navigation router from the given scope.
class NavigationRouterProvider(val scope: Scope) : Function0<BaseNavigationRouter> {
    /**
     * The router is looked up on each invoke, not when this provider is created.
     */
    override fun invoke(): BaseNavigationRouter = scope.get(qualifier =
    couponsNavigationRouterQualifier)
}
