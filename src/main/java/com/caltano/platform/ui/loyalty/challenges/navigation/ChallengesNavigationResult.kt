package com.caltano.platform.ui.loyalty.challenges.navigation

import com.caltano.platform.framework.ui.navigation.NavigationRouterResult

/**
 * What the challenges flow returns when it ends; SeePrizePointsRequested asks the caller to show
 * the prize points.
 */
sealed class ChallengesNavigationResult : NavigationRouterResult {
    data object Finished : ChallengesNavigationResult()

    data object SeePrizePointsRequested : ChallengesNavigationResult()
}
