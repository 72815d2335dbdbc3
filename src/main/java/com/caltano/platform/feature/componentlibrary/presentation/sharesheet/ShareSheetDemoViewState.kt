/*
 * Describes what the share sheet demo screen shows: common view and screen state, one text input
 * and one Share button.
 */
package com.caltano.platform.feature.componentlibrary.presentation.sharesheet

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState

/**
 * The defaults give an empty input labelled "Text to share" and an active, tall, primary Share
 * button, the same values the view model's mapViewState builds. A bare ShareSheetDemoViewState()
 * therefore shows the screen before any text is typed.
 */
data class ShareSheetDemoViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    internal val inputState: SwiftlyTextInputViewState = SwiftlyTextInputViewState.Default(label = "Text to share", text = ""),
    internal val buttonState: SwiftlyButtonViewState = SwiftlyButtonViewState(
        content = SwiftlyButtonContent.Text(text = "Share"),
        style = SwiftlyButtonStyle.Primary,
        state = SwiftlyButtonState.Active,
        height = SwiftlyButtonHeight.Tall
    )
) : ScreenViewState<ShareSheetDemoViewState>
