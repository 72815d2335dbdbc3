package deals.di

import com.caltano.platform.di.cashbackNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

// Resolves the qualified navigation router from the scope on each call.
class ScopeNavigationRouterProvider(
    val scope: Scope
) : () -> BaseNavigationRouter {
    override fun invoke(): BaseNavigationRouter {
        // Koin throws if no router is registered under the cashback qualifier.
        return scope.get(cashbackNavigationRouterQualifier)
    }
}
