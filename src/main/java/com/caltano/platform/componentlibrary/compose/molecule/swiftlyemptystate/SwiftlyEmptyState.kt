/*
 * Shows an empty state as a centred column, built from one view state: a 48 dp tinted icon, a
 * fixed gap, an optional title and a body text. The icon's name is also its content description.
 * The title and body carry test tags so that UI tests can find each text.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.util.testTag.TestTag
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.unit.dp

@Composable
fun SwiftlyEmptyState(
    state: SwiftlyEmptyStateViewState,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so its own size or padding applies outside the full-width
    // fill and the vertical SwiftlySpacing.i padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = SwiftlySpacing.i),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = state.iconState.icon.painter(),
            contentDescription = state.iconState.icon.name,
            modifier = Modifier.size(48.dp),
            tint = state.iconState.foregroundColor.toThemeColor()
        )

        Spacer(modifier = Modifier.height(height = SwiftlySpacing.e))

        // Copying the property into a local val lets Kotlin smart-cast it to non-null inside the
        // if below.
        val titleState = state.titleState
        // With a null titleState, the body follows the spacer directly. With a title, the gap
        // above it is the spacer plus its own top padding, both SwiftlySpacing.e.
        if (titleState != null) {
            SwiftlyText(
                state = titleState,
                modifier = Modifier
                    .padding(start = SwiftlySpacing.e, top = SwiftlySpacing.e, end = SwiftlySpacing.e)
                    .testTag(TestTag.SwiftlyEmptyStateTitle),
                TextAlign.Center
            )
        }

        // The body is always shown. Its all-sides padding adds to the column's vertical padding,
        // so the space below it is SwiftlySpacing.e plus SwiftlySpacing.i.
        SwiftlyText(
            state = state.textState,
            modifier = Modifier
                .padding(all = SwiftlySpacing.e)
                .testTag(TestTag.SwiftlyEmptyStateBody),
            TextAlign.Center
        )
    }
}
