package com.caltano.platform.presentation.ads

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState

/**
 * One ad placement as shown: a skeleton while loading, the placement once loaded, or null when
 * there is nothing to show.
 */
data class AdsViewState(
    val adPlacementViewState: SwiftlyAdPlacementViewState?,
    override val commonViewState: CommonViewState,
) : ViewStateCommon<AdsViewState>
