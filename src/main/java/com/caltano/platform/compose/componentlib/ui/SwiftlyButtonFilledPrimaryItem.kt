/*
 * Renders one tall primary-style button per lazy list index, showing the SwiftlyButtonState at
 * that position in entries and labelled with that state's name.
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

class SwiftlyButtonFilledPrimaryItem(
    val entries: EnumEntries<SwiftlyButtonState>,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie in 0 until entries.size or this throws; for example, if the entry at
        // the index is Active, the label becomes "Primary Active".
        val state = entries[index]
        SwiftlyButton(
            SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text("Primary ${state.name}"),
                style = SwiftlyButtonStyle.Primary,
                state = state,
                height = SwiftlyButtonHeight.Tall,
            ),
        )
    }
}
