package com.caltano.platform.ui.loyalty.challenges.list

import com.caltano.platform.framework.mvi.MviViewModel

/**
 * The challenge list: the shopper's challenges, their activation and the prizes they give.
 */
interface ChallengeListViewModel :
    MviViewModel<ChallengeListArguments, ChallengeListIntent, ChallengeListViewState, ChallengeListExternalEvent>
