/*
 * Holds a bottom sheet's view state: a headline, one default text input for a value, and a
 * required confirm button.
 */
package com.caltano.platform.feature.debugmenu.presentation

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState

internal data class ListBottomSheetContent(
    val headline: SwiftlyHeadlineViewState.Simple,
    val valueInput: SwiftlyTextInputViewState.Default,
    val confirmButton: SwiftlyButtonViewState,
)
