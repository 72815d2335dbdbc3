package com.caltano.platform.ui.loyalty.challenges.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

/**
 * The screens of the challenges flow, pushed by ChallengesNavigationRouter and shown by
 * ChallengesNavigationEventHandler.
 */
sealed class ChallengesScreen(override val screenName: ScreenName?) : NavigationScreen {
    data object ChallengesList : ChallengesScreen(ScreenName.ChallengeList)

    /**
     * Data class equality means two details screens are equal exactly when their challenge ids match.
     */
    internal data class ChallengeDetails(
        val challengeId: String,
    ) : ChallengesScreen(ScreenName.ChallengeDetailPage)
}
