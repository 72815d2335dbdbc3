/*
 * Supplies the challenges navigation router: each invocation resolves it from the held Koin scope
 * using the challenges qualifier.
 */
package app.di7

import com.caltano.platform.di.challengesNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class ChallengesRouterProvider(
    private val scope: Scope,
) : () -> BaseNavigationRouter {
    override fun invoke(): BaseNavigationRouter {
        return scope.get(qualifier = challengesNavigationRouterQualifier)
    }
}
