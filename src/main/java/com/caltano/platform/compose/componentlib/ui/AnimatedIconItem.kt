/*
 * Draws one showcase button for the SwiftlyButtonState picked from entries by index. The chosen
 * state feeds both the label text and the button's state field. Style, height, width and the
 * animated icon stay the same for every index. Calling it once per entry shows the same
 * animated-icon button in each state.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.ui.componentCore.SwiftlyAnimatedIconShape
import com.caltano.platform.ui.componentCore.SwiftlyAnimatedIconSize
import com.caltano.platform.ui.componentCore.SwiftlyAnimatedIconSource
import com.caltano.platform.ui.componentCore.SwiftlyAnimatedIconViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import kotlin.enums.EnumEntries

/**
 * Declared on LazyItemScope, so it can only be called inside a lazy list item block, although the
 * body never uses the receiver.
 */
@Composable
internal fun LazyItemScope.AnimatedIconItem(
    entries: EnumEntries<SwiftlyButtonState>,
    index: Int,
) {
    // index must lie in 0 until entries.size, or the List lookup throws IndexOutOfBoundsException
    // before anything is drawn; index 0 gives the first declared entry.
    val state = entries[index]

    // The icon is loaded from a remote source, drawn at XSmall size with a circular shape and
    // placed on the leading side; the label joins a fixed prefix to the enum name, so an entry
    // named Foo reads "Animated icon Foo".
    SwiftlyButton(
        SwiftlyButtonViewState(
            content =
                SwiftlyButtonContent.AnimatedIconWithText(
                    iconState =
                        SwiftlyAnimatedIconViewState(
                            id = "1",
                            iconSource =
                                SwiftlyAnimatedIconSource.Remote(
                                    "https://cdn.pixabay.com/animation/2022/10/12/22/41/22-41-33-918_512.gif",
                                ),
                            size = SwiftlyAnimatedIconSize.XSmall,
                            shape = SwiftlyAnimatedIconShape.Circular,
                        ),
                    text = "Animated icon " + state.name,
                    iconOrientation = SwiftlyIconOrientation.Leading,
                ),
            style = SwiftlyButtonStyle.Primary,
            state = state,
            height = SwiftlyButtonHeight.Tall,
            width = SwiftlyButtonWidth.Hug,
        ),
    )
}
