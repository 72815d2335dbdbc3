package deals.di

import com.caltano.platform.di.ageVerificationNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

// Resolves the qualified navigation router from the scope on each call.
class SecondaryNavigationRouterProvider(
    val scope: Scope
) : () -> BaseNavigationRouter {
    override fun invoke(): BaseNavigationRouter {
        // Koin throws if no router is registered under the age-verification qualifier.
        return scope.get(ageVerificationNavigationRouterQualifier)
    }
}
