/*
 * Renders a tall Tertiary-style text button with Hug width for the SwiftlyButtonState at a given
 * index; only the state and its label change from one index to the next.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth
import kotlin.enums.EnumEntries

class SwiftlyButtonTertiaryItem(private val entries: EnumEntries<SwiftlyButtonState>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be non-negative and below entries.size, or this lookup throws.
        val state = entries[index]
        SwiftlyButton(
            viewState = SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text(text = "Tertiary ${state.name}"),
                style = SwiftlyButtonStyle.Tertiary,
                state = state,
                height = SwiftlyButtonHeight.Tall,
                width = SwiftlyButtonWidth.Hug,
            ),
        )
    }
}
