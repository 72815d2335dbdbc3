/*
 * Holds everything the wallet about screen renders: the shared common and screen-level states, a
 * full-width banner image state and a narrative list state. It is typed as a ScreenViewState of
 * WalletCompositeViewState.
 */
package com.caltano.platform.ui.loyalty.wallet.about

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyFullWidthImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyNarrativeListViewState
import com.caltano.platform.ui.loyalty.wallet.WalletCompositeViewState

/**
 * As a data class, a change to any one part is made with copy, which keeps the other states as
 * they are.
 */
data class WalletAboutViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val bannerViewState: SwiftlyFullWidthImageViewState,
    val narrativeListViewState: SwiftlyNarrativeListViewState
) : ScreenViewState<WalletCompositeViewState>
