package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState

/**
 * rewards may be empty, since the type does not forbid it.
 */
public data class DidLoadRewards(
    val headlineViewState: SwiftlyHeadlineViewState.ViewAll,
    val rewards: List<LoyaltyWalletReward>
) : WalletExternalEvent()
