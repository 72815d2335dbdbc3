package com.caltano.platform.feature.cashback.ui.navigation

import com.caltano.platform.framework.ui.navigation.NavigationRouterResult

/**
 * What the cashback flow returns: dismissed, or a request to open the ObbeTix details.
 */
sealed class CashbackNavigationResult : NavigationRouterResult {
    data object Dismissed : CashbackNavigationResult()

    class LaunchObbeTixDetails : CashbackNavigationResult()
}
