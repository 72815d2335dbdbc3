package com.caltano.platform.ui.loyalty.rewards.details

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel

/**
 * One reward: its card, how it works, its terms and the activate button.
 */
interface RewardDetailsViewModel : MviViewModel<RewardDetailsArguments, RewardDetailsIntent, RewardDetailsViewState, ExternalEvent>
