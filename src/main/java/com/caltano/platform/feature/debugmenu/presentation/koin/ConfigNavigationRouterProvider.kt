/*
 * Supplies a BaseNavigationRouter on demand by resolving it from the given Koin scope under the
 * config router qualifier on every call.
 */
package com.caltano.platform.feature.debugmenu.presentation.koin

import com.caltano.platform.di.configNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class ConfigNavigationRouterProvider(
    private val scope: Scope,
) : () -> BaseNavigationRouter {
    override fun invoke(): BaseNavigationRouter = scope.get(qualifier = configNavigationRouterQualifier)
}
