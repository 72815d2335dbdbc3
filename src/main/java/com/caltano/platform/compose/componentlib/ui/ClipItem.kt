/*
 * Draws one Clip-style text button for the SwiftlyButtonState at the given index, labelled with
 * "Clip" and that state's name.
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
import kotlin.enums.EnumEntries

@Composable
internal fun LazyItemScope.ClipItem(
    entries: EnumEntries<SwiftlyButtonState>,
    index: Int,
) {
    // An index outside entries throws IndexOutOfBoundsException.
    val state = entries[index]

    // No width argument is passed, so the default width of SwiftlyButtonViewState applies, unlike
    // the Primary item's Hug width.
    SwiftlyButton(
        SwiftlyButtonViewState(
            content = SwiftlyButtonContent.Text("Clip ${state.name}"),
            style = SwiftlyButtonStyle.Clip,
            state = state,
            height = SwiftlyButtonHeight.Tall,
        ),
    )
}
