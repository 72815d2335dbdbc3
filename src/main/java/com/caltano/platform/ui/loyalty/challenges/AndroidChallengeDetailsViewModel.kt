package com.caltano.platform.ui.loyalty.challenges

import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsArguments
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsExternalEvent
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsIntent
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsViewModel
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsViewState

/**
 * Keeps the challenge details view model for Android, delegating the MVI contract to it.
 */
class AndroidChallengeDetailsViewModel(vm: ChallengeDetailsViewModel) :
    ChallengeDetailsViewModel,
    MviViewModelWrapper<ChallengeDetailsArguments, ChallengeDetailsIntent, ChallengeDetailsViewState, ChallengeDetailsExternalEvent>(vm)
