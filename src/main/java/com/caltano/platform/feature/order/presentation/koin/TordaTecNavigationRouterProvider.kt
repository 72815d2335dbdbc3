/*
 * Lazily supplies the navigation router: each invoke resolves BaseNavigationRouter from the
 * captured Koin scope under bannerListQualifier, so lookup waits until navigation needs it.
 */
package com.caltano.platform.feature.order.presentation.koin

import com.caltano.platform.feature.bannerlist.presentation.koin.bannerListQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class TordaTecNavigationRouterProvider(
    private val scope: Scope,
) : () -> BaseNavigationRouter {

    override fun invoke(): BaseNavigationRouter =
        scope.get<BaseNavigationRouter>(qualifier = bannerListQualifier)
}
