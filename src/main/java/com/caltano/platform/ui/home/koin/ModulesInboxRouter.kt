/*
 * Looks up the BaseNavigationRouter bound to inboxNavigationRouterQualifier in the captured scope
 * each time it is called, and keeps no cached router.
 */
package com.caltano.platform.ui.home.koin

import com.caltano.platform.di.inboxNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class ModulesInboxRouter(
    private val scope: Scope
) : Function0<BaseNavigationRouter> {
    override fun invoke(): BaseNavigationRouter =
        scope.get(
            BaseNavigationRouter::class,
            inboxNavigationRouterQualifier
        )
}
