package com.caltano.platform.ui.loyalty.rewards.history

import com.caltano.platform.framework.mvi.MviViewModel

/**
 * The shopper's used and expired rewards, one tab each.
 */
interface RewardsHistoryViewModel :
    MviViewModel<RewardsHistoryArguments, RewardsHistoryIntent, RewardsHistoryViewState, RewardsHistoryExternalEvent>
