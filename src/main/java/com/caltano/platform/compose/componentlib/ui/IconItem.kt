/*
 * Draws one icon-only Primary button showing the Add icon for the SwiftlyButtonState at the given
 * index. With no text in the content, the state reaches the button only through its state field.
 * The label cannot show which state is drawn.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import kotlin.enums.EnumEntries

/**
 * The LazyItemScope receiver limits calls to lazy list item content; the body does not use it.
 */
@Composable
internal fun LazyItemScope.IconItem(
    entries: EnumEntries<SwiftlyButtonState>,
    index: Int,
) {
    // Throws IndexOutOfBoundsException when index is negative or not less than entries.size.
    val state = entries[index]

    // Primary style, Tall height and Hug width match the animated-icon and Primary text items, so
    // only the content differs between them.
    SwiftlyButton(
        SwiftlyButtonViewState(
            content =
                SwiftlyButtonContent.Icon(
                    SwiftlyButtonIcon(
                        icon = SemanticIcon.Add,
                        orientation = SwiftlyIconOrientation.Leading,
                    ),
                ),
            style = SwiftlyButtonStyle.Primary,
            state = state,
            height = SwiftlyButtonHeight.Tall,
            width = SwiftlyButtonWidth.Hug,
        ),
    )
}
