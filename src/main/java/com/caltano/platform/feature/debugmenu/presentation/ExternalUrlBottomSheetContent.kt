/*
 * Groups a bottom sheet's view state: a headline, a URL text input, tabs for the display type and
 * a confirm button.
 */
package com.caltano.platform.feature.debugmenu.presentation

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyTabsViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState

/**
 * Every field is required here; the confirm button cannot be null.
 */
internal data class ExternalUrlBottomSheetContent(
    val headline: SwiftlyHeadlineViewState.Simple,
    val urlInput: SwiftlyTextInputViewState.Default,
    val displayType: SwiftlyTabsViewState,
    val confirmButton: SwiftlyButtonViewState,
)
