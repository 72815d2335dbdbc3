package com.caltano.platform.componentlibrary.compose.atom.button

import androidx.compose.ui.graphics.Color
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth

/**
 * Swiftly button state config.
 */
data class SwiftlyButtonStateConfig internal constructor(
    val content: SwiftlyButtonContent,
    val swiftlyTextStyle: SwiftlyTextStyle,
    val iconColor: Color,
    val backgroundColor: Color,
    val width: SwiftlyButtonWidth,
    val height: SwiftlyButtonHeight,
    val skeleton: Boolean = false,
)
