/*
 * Shows one remote animated icon in every size and shape on an accent-surface background. The
 * screen builds a single remote source and passes it to three IconRow calls, one per shape. Each
 * row lays out one icon per SwiftlyAnimatedIconSize entry in declaration order. The rows therefore
 * line up size by size and differ only in shape.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.animatedicon.SwiftlyAnimatedIcon
import com.caltano.platform.compose.componentlib.Component
import com.caltano.platform.ui.componentCore.SwiftlyAnimatedIconShape
import com.caltano.platform.ui.componentCore.SwiftlyAnimatedIconSize
import com.caltano.platform.ui.componentCore.SwiftlyAnimatedIconSource
import com.caltano.platform.ui.componentCore.SwiftlyAnimatedIconViewState

@Composable
fun SwiftlyAnimatedIconSampleScreen() {
    SampleScreen(
        component = Component.SwiftlyAnimatedIcon,
        modifier = Modifier.background(
            color = LocalComposeSwiftlyColor.current.accentsPrimarySurface,
            shape = RectangleShape,
        ),
    ) {
        // Built inside the content lambda, so a new Remote instance is created on each
        // recomposition of this content. The same instance is shared by all three rows.
        val icon = SwiftlyAnimatedIconSource.Remote(
            urlString = "https://images.example/channel-icons/clear-card-payment-icon/egift-purchase-dark/data.json",
        )
        // The prefixes keep view ids unique across rows, because the index alone repeats in every
        // row.
        IconRow(viewIdPrefix = "static", icon = icon, shape = SwiftlyAnimatedIconShape.Default)
        IconRow(viewIdPrefix = "circular", icon = icon, shape = SwiftlyAnimatedIconShape.Circular)
        IconRow(viewIdPrefix = "squared", icon = icon, shape = SwiftlyAnimatedIconShape.RoundedCorners)
    }
}

/**
 * Emits one padded icon per size entry, so the row length equals the number of
 * SwiftlyAnimatedIconSize entries. Each id is the prefix followed by the entry's index, for
 * example "squared0" for the first size and "squared1" for the next.
 */
@Composable
internal fun IconRow(viewIdPrefix: String, icon: SwiftlyAnimatedIconSource.Remote, shape: SwiftlyAnimatedIconShape) {
    Row(
        horizontalArrangement = Arrangement.Center, 
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SwiftlyAnimatedIconSize.entries.forEachIndexed { index, size ->
            SwiftlyAnimatedIcon(
                modifier = Modifier.padding(SwiftlySpacing.small),
                state = SwiftlyAnimatedIconViewState(
                    id = "$viewIdPrefix$index",
                    iconSource = icon,
                    size = size,
                    shape = shape,
                ),
            )
        }
    }
}
