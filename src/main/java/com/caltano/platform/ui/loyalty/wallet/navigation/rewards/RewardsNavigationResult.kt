package com.caltano.platform.ui.loyalty.wallet.navigation.rewards

import com.caltano.platform.framework.ui.navigation.NavigationRouterResult

/**
 * What the rewards flow returns when it ends.
 */
sealed class RewardsNavigationResult : NavigationRouterResult {
    data object Dismissed : RewardsNavigationResult()
}
