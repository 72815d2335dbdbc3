/*
 * Supplies a navigation router on demand: each call resolves BaseNavigationRouter from the
 * captured Koin scope under bannerListQualifier instead of holding one.
 */
package com.caltano.platform.feature.order.presentation.koin

import com.caltano.platform.feature.bannerlist.presentation.koin.bannerListQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class ContextNavigationRouterProvider(
    private val scope: Scope,
) : () -> BaseNavigationRouter {

    override fun invoke(): BaseNavigationRouter =
        scope.get<BaseNavigationRouter>(qualifier = bannerListQualifier)
}
