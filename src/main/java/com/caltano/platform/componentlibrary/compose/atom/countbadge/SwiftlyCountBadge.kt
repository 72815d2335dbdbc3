/*
 * Draws a Material Badge that shows the state's text in the theme's fail colors. The caller's
 * modifier gets horizontal padding and a minimum size before the Text is placed inside the badge.
 */
package com.caltano.platform.componentlibrary.compose.atom.countbadge

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.ui.componentCore.SwiftlyCountBadgeViewState

/**
 * Used as both the minimum width and the minimum height in dp, so short text still gets a badge of
 * at least 14 by 14 when the parent sets no tighter limits.
 */
private val badgeSize = 14.0f

/**
 * The core Swiftly CountBadge.
 */
@Composable
public fun SwiftlyCountBadge(modifier: Modifier = Modifier, state: SwiftlyCountBadgeViewState) {
    Badge(
        modifier = modifier
            .padding(horizontal = SwiftlySpacing.badgeHorizontalPadding)
            .defaultMinSize(minWidth = badgeSize.dp, minHeight = badgeSize.dp),
        backgroundColor = LocalComposeSwiftlyColor.current.additionalFail,
        contentColor = LocalComposeSwiftlyColor.current.additionalOnFail,
    ) {
        Text(text = state.text)
    }
}
