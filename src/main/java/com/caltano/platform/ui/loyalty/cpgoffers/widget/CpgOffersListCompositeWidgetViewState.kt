package com.caltano.platform.ui.loyalty.cpgoffers.widget

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState

/**
 * The header icon is null when points are not shown or no balance has loaded; the sheet and its
 * content are null unless the help sheet is open.
 */
data class CpgOffersListCompositeWidgetViewState(
    override val commonViewState: CommonViewState,
    val trailingHeaderIcon: SwiftlyHeadlineViewState.TrailingIcon?,
    val bottomSheetViewState: SwiftlyBottomSheetViewState?,
    val bottomSheetContent: CpgOffersListBottomSheetContentWrapper?,
) : ViewStateCommon<CpgOffersListCompositeWidgetViewState>
