/*
 * Renders one button for the SwiftlyButtonState entry chosen by index, with an extra-small
 * circular animated icon from a remote source placed before a text label. invoke takes a
 * LazyItemScope and an index, the shape of a lazy list item body. Every setting except the state
 * and the label is fixed.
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
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import kotlin.enums.EnumEntries

/**
 * entries holds the enum constants in declaration order, and every index passed to invoke must lie
 * in 0 until entries.size or the lookup throws.
 */
class SwiftlyButtonAnimatedItem(private val entries: EnumEntries<SwiftlyButtonState>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val state = entries[index]
        // The label embeds the constant's name verbatim, so renaming a constant changes the text
        // shown.
        val text = "Animated icon ${state.name}"
        SwiftlyButton(
            viewState = SwiftlyButtonViewState(
                content = SwiftlyButtonContent.AnimatedIconWithText(
                    iconState = SwiftlyAnimatedIconViewState(
                        id = "1",
                        iconSource = SwiftlyAnimatedIconSource.Remote("https://cdn.pixabay.com/animation/2022/10/12/22/41/22-41-33-918_512.gif"),
                        size = SwiftlyAnimatedIconSize.XSmall,
                        shape = SwiftlyAnimatedIconShape.Circular
                    ),
                    iconOrientation = SwiftlyIconOrientation.Leading,
                    text = text
                ),
                style = SwiftlyButtonStyle.Primary,
                state = state,
                height = SwiftlyButtonHeight.Tall
            ),
        )
    }
}
