/*
 * Bundles a headline, a list of values and an optional confirm button as one bottom sheet's view
 * state.
 */
package com.caltano.platform.feature.debugmenu.presentation

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState

/**
 * The list is star-projected, so its elements read back as Any?.
 */
internal data class EnumBottomSheetContent(
    val headline: SwiftlyHeadlineViewState.Simple,
    val enumValues: ArrayList<*>,
    val confirmButton: SwiftlyButtonViewState?,
)
