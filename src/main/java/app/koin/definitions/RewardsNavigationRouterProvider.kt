/*
 * Holds a scope and, on each invoke, fetches the BaseNavigationRouter bound under the rewards
 * qualifier from it.
 */
package app.koin.definitions

import com.caltano.platform.di.rewardsNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

class RewardsNavigationRouterProvider(
  val scope: Scope,
) : Function0<Any?> {
  override fun invoke(): Any? =
    scope.get<BaseNavigationRouter>(rewardsNavigationRouterQualifier)
}
