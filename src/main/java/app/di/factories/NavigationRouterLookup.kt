/*
 * Holds a scope and resolves a qualified navigation router only when invoked, not when this object
 * is built.
 */
package app.di.factories

import com.caltano.platform.di.cashbackNavigationRouterQualifier
import com.caltano.platform.di.couponsNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

// index selects which qualified router is resolved
class NavigationRouterLookup(
    val scope: Scope,
    val index: Int,
) : Function0<BaseNavigationRouter> {
    override fun invoke(): BaseNavigationRouter {
        // Index 0 gives the coupons router, and every other index gives the cashback router.
        return when (index) {
            0 -> scope.get<BaseNavigationRouter>(couponsNavigationRouterQualifier)
            else -> scope.get<BaseNavigationRouter>(cashbackNavigationRouterQualifier)
        }
    }
}
