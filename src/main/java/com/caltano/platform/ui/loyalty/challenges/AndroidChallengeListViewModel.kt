package com.caltano.platform.ui.loyalty.challenges

import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListArguments
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListExternalEvent
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListIntent
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListViewModel
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListViewState

/**
 * Keeps the challenge list view model for Android, delegating the MVI contract to it.
 */
class AndroidChallengeListViewModel(vm: ChallengeListViewModel) :
    ChallengeListViewModel,
    MviViewModelWrapper<ChallengeListArguments, ChallengeListIntent, ChallengeListViewState, ChallengeListExternalEvent>(vm)
