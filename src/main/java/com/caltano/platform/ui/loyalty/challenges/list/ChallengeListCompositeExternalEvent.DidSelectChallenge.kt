package com.caltano.platform.ui.loyalty.challenges.list

/**
 * Carries only the challengeId, so equal ids give equal events.
 */
public data class DidSelectChallenge(val challengeId: String) : ChallengeListCompositeExternalEvent()
