package app.di7

import com.caltano.platform.di.webViewNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

// Resolves the qualified navigation router from the given scope.
class NavigationRouterSecondaryProvider(val scope: Scope) :
    Function0<BaseNavigationRouter> {
    /**
     * The lookup is deferred to each invoke and throws then if no router is bound under this
     * qualifier.
     */
    override fun invoke(): BaseNavigationRouter = scope.get(qualifier =
    webViewNavigationRouterQualifier)
}
