package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyGarnevioViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState

/**
 * The points garnevio may be absent, while the debug text view is always present.
 */
data class WalletV2ViewState(
    override val commonViewState: CommonViewState,

    val pointsBalanceGarnevioViewState: SwiftlyGarnevioViewState?,
    val debugTextView: SwiftlyTextViewState
) : ViewStateCommon<WalletV2ViewState>
