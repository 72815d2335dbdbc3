/*
 * Koin definition body that builds a ComponentLibNavigationContextHandler with a lazy router
 * provider bound to the resolving scope. It then adds the new handler to the
 * NavigationContextHandler set registered under qualifier and returns it.
 */
package com.caltano.platform.feature.componentlibrary.presentation.koin

import com.caltano.platform.feature.componentlibrary.presentation.navigation.ComponentLibNavigationContextHandler
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public class CommonComponentLibraryPresentationKoinModuleProviderNavigationContextHandlerSingle(
  val qualifier: StringQualifier,
) : Function2<Scope, ParametersHolder, ComponentLibNavigationContextHandler> {
  override fun invoke(scope: Scope, it: ParametersHolder): ComponentLibNavigationContextHandler {
    val `value`: ComponentLibNavigationContextHandler = ComponentLibNavigationContextHandler(
            navigationRouterProvider =
            CommonComponentLibraryPresentationKoinModuleProviderNavigationContextHandlerRouterProvider(scope)
            )
    // This runs on every invocation, so each resolution of this definition adds another handler to
    // the set. Until the first resolution, the set lacks this handler.
    scope.getSet<NavigationContextHandler>(qualifier).add(`value`)
    return `value`
  }
}
