/*
 * Defers the lookup of the challenges BaseNavigationRouter until invoke runs, then resolves it
 * from the held scope by its qualifier on every call.
 */
package app.koin.definitions

import com.caltano.platform.di.challengesNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

class ChallengesNavigationRouterProvider(
  val scope: Scope,
) : Function0<Any?> {
  override fun invoke(): Any? =
    scope.get<BaseNavigationRouter>(challengesNavigationRouterQualifier)
}
