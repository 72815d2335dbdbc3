/*
 * Supplies the cashback navigation router lazily: each invocation looks it up in the held Koin
 * scope by its dedicated qualifier.
 */
package app.di7

import com.caltano.platform.di.cashbackNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class CashbackRouterProvider(
    private val scope: Scope,
) : () -> BaseNavigationRouter {

    override fun invoke(): BaseNavigationRouter {
        return scope.get(qualifier = cashbackNavigationRouterQualifier)
    }
}
