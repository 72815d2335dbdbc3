/*
 * Supplies the rewards navigation router, resolving it from the held Koin scope by the rewards
 * qualifier on every invocation.
 */
package app.di7

import com.caltano.platform.di.rewardsNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class RewardsRouterProvider(
    private val scope: Scope,
) : () -> BaseNavigationRouter {
    override fun invoke(): BaseNavigationRouter {
        return scope.get(qualifier = rewardsNavigationRouterQualifier)
    }
}
