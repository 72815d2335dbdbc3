/*
 * Renders a tall primary button that shows only the Add semantic icon, with its state taken from
 * the SwiftlyButtonState at the given index. invoke is an extension on LazyItemScope, so callers
 * call it with that scope as receiver instead of passing the scope as an argument.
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
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import kotlin.enums.EnumEntries

/**
 * entries is public, so code outside the class can read the same list that invoke indexes.
 */
class SwiftlyButtonIconItem(val entries: EnumEntries<SwiftlyButtonState>) {
    @Composable
    public operator fun LazyItemScope.invoke(index: Int) {
        // Throws if index falls outside 0 until entries.size.
        val state = entries[index]
        SwiftlyButton(
            viewState = SwiftlyButtonViewState(
                content =
                    SwiftlyButtonContent.Icon(
                        icon =
                            SwiftlyButtonIcon(
                                icon = SemanticIcon.Add,
                                orientation = SwiftlyIconOrientation.Leading,
                            ),
                    ),
                style = SwiftlyButtonStyle.Primary,
                state = state,
                height = SwiftlyButtonHeight.Tall,
            ),
        )
    }
}
