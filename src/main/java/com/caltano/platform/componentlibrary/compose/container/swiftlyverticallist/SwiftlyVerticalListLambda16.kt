/*
 * Renders a selection component from the given state with horizontal padding of SwiftlySpacing.e,
 * matching the inset used for challenge, featured and shopping list items.
 */
package com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyselection.SwiftlySelection
import com.caltano.platform.ui.componentCore.SwiftlySelectionViewState

internal object SwiftlyVerticalListLambda16 {
    /**
     * Only horizontal padding is added, and vertical spacing between rows is not set here.
     */
    val `instance`: @Composable (SwiftlySelectionViewState) -> Unit = @Composable { it: SwiftlySelectionViewState ->
        SwiftlySelection(
            state = it,
            modifier = Modifier.padding(horizontal = SwiftlySpacing.e),
        )
    }
}
