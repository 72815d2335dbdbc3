/*
 * Holds the view state for a bottom sheet: a headline, one section per sealed-class instance, and
 * a confirm button.
 */
package com.caltano.platform.feature.debugmenu.presentation

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState

data class SealedClassBottomSheetContent(
    val headline: SwiftlyHeadlineViewState.Simple,
    val instances: ArrayList<SealedClassInstanceSection>,
    val confirmButton: SwiftlyButtonViewState,
)
