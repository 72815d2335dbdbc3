package com.caltano.platform.ui.loyalty.challenges.details

import com.caltano.platform.framework.mvi.MviViewModel

/**
 * One challenge's details: activation, sharing and the reward or points it gave.
 */
interface ChallengeDetailsViewModel :
    MviViewModel<ChallengeDetailsArguments, ChallengeDetailsIntent, ChallengeDetailsViewState, ChallengeDetailsExternalEvent>
