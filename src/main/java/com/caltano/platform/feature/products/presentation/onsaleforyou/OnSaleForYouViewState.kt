package com.caltano.platform.feature.products.presentation.onsaleforyou

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyOnSaleForYouViewState

/** Null list state: there are no products to show. */
data class OnSaleForYouViewState(
    override val commonViewState: CommonViewState,
    val onSaleForYouViewState: SwiftlyOnSaleForYouViewState?,
) : ViewStateCommon<OnSaleForYouViewState>
