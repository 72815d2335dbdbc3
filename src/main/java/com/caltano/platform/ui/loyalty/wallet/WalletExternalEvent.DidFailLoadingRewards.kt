package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState

/**
 * A failure still carries the ViewAll headline state, not the Skeleton one.
 */
public data class DidFailLoadingRewards(
    val headlineViewState: SwiftlyHeadlineViewState.ViewAll,
    val error: Error
) : WalletExternalEvent()
