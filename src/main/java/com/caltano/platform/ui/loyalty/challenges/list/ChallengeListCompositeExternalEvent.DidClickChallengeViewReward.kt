package com.caltano.platform.ui.loyalty.challenges.list

/**
 * Data class, so two clicks on the same rewardId compare equal.
 */
public data class DidClickChallengeViewReward(val rewardId: String) : ChallengeListCompositeExternalEvent()
