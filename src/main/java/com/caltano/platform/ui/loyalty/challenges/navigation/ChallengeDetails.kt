package com.caltano.platform.ui.loyalty.challenges.navigation

import com.caltano.platform.framework.log.ScreenName

/**
 * Data class equality means two details screens are equal exactly when their challenge ids match.
 */
internal data class ChallengeDetails(
    val challengeId: String,
) : ChallengesScreen(ScreenName.ChallengeDetailPage)
