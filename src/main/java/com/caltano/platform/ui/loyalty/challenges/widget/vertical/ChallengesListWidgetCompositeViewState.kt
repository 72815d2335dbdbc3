package com.caltano.platform.ui.loyalty.challenges.widget.vertical

import com.caltano.platform.feature.loyalty.common.bottomsheet.BottomSheetContentWrapper
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState

/**
 * The header is null when points are not shown or no balance has loaded; the sheet and its
 * content are null unless the help sheet is open.
 */
data class ChallengesListWidgetCompositeViewState(
    override val commonViewState: CommonViewState,
    val headerTextViewState: SwiftlyHeadlineViewState?,
    val bottomSheetViewState: SwiftlyBottomSheetViewState?,
    val bottomSheetContent: BottomSheetContentWrapper?,
) : ViewStateCommon<ChallengesListWidgetCompositeViewState>
