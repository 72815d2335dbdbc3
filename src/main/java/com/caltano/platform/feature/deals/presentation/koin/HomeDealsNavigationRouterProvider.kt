package com.caltano.platform.feature.deals.presentation.koin

import com.caltano.platform.di.homeDealsNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

/**
 * Provides the HomeDeals-specific BaseNavigationRouter from Koin.
 *
 * This lazy provider resolves the router from the Koin scope
 * when the navigation handler needs it.
 */
class HomeDealsNavigationRouterProvider(
    private val scope: Scope,
) : () -> BaseNavigationRouter {
    /**
     * Resolves on every call without caching; Koin throws if no router is bound under this
     * qualifier.
     */
    override fun invoke(): BaseNavigationRouter {
        return scope.get<BaseNavigationRouter>(homeDealsNavigationRouterQualifier)
    }
}
