/*
 * Supplies the BaseNavigationRouter for ComponentLibNavigationContextHandler by resolving it from
 * the captured Koin scope each time it is invoked.
 */
package com.caltano.platform.feature.componentlibrary.presentation.koin

import com.caltano.platform.di.componentLibNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class CommonComponentLibraryPresentationKoinModuleProviderNavigationContextHandlerRouterProvider(
  val scope: Scope,
) : Function0<BaseNavigationRouter> {
  /**
   * The lookup uses componentLibNavigationRouterQualifier.
   */
  override fun invoke(): BaseNavigationRouter = scope.get<BaseNavigationRouter>(componentLibNavigationRouterQualifier)
}
