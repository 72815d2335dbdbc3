/*
 * Resolves nothing when it is constructed; each invoke asks the held scope for the
 * BaseNavigationRouter bound to valtaRiaNavigationRouterQualifier.
 */
package app.koin.definitions

import com.caltano.platform.di.valtaRiaNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

class ValtaRiaNavigationRouterProvider(
  val scope: Scope,
) : Function0<Any?> {
  override fun invoke(): Any? =
    scope.get<BaseNavigationRouter>(valtaRiaNavigationRouterQualifier)
}
