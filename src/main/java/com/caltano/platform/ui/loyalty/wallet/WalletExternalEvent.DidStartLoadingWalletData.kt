package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState

/**
 * The start of loading uses the Skeleton headline variant, while load results use ViewAll.
 */
public data class DidStartLoadingWalletData(val headlineViewState: SwiftlyHeadlineViewState.Skeleton) :
    WalletExternalEvent()
