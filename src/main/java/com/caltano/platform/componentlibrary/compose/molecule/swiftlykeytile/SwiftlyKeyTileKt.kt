/*
 * Lays out one to three themed, clickable key tiles side by side, each showing an icon followed by
 * a caption. SwiftlyKeyTile reads a view state whose first config is always drawn and whose second
 * and third configs are drawn only when non-null. Each config goes to the private KeyTile together
 * with its own click callback. Shape, surface, border, icon and text colours all come from
 * composition locals, so the tiles follow whatever theme is current.
 */
@file:JvmName("SwiftlyKeyTileKt")

package com.caltano.platform.componentlibrary.compose.molecule.swiftlykeytile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.LocalSwiftlyContentDefaults
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyStroke
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyKeyTileConfig
import com.caltano.platform.ui.componentCore.SwiftlyKeyTileViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * Passing onClick to Surface makes the whole tile one click target. The inner padding keeps the
 * icon and caption off the border.
 */
@Composable
private fun KeyTile(config: SwiftlyKeyTileConfig, onClick: () -> Unit, modifier: Modifier) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = LocalSwiftlyContentDefaults.current.roundedCornerStandard,
        color = LocalComposeSwiftlyColor.current.keyTileKeyTileSurface,
        border = BorderStroke(width = SwiftlyStroke.standard, color = LocalComposeSwiftlyColor.current.layoutStrokes),
    ) {
        Row(
            modifier = Modifier.padding(all = SwiftlySpacing.contentSpacing),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // A null contentDescription marks the icon as decorative, so the caption text is what
            // describes the tile.
            Icon(
                modifier = Modifier.padding(end = SwiftlySpacing.contentSpacing),
                painter = config.icon.painter(),
                tint = LocalComposeSwiftlyColor.current.keyTileKeyTileIcon,
                contentDescription = null,
            )
            SwiftlyText(
                text = config.text,
                modifier = Modifier,
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.CaptionMedium,
                    color = LocalComposeSwiftlyColor.current.keyTileKeyTileTitle,
                ),
            )
        }
    }
}

@Composable
fun SwiftlyKeyTile(
    state: SwiftlyKeyTileViewState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onLongClick: () -> Unit = {},
) {
    // height(IntrinsicSize.Max) sizes the row to its tallest tile, and fillMaxHeight on each tile
    // then stretches the rest to match; without it, a tile with a one-line caption would be
    // shorter than one whose caption wraps.
    Row(
        modifier = modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = SwiftlySpacing.edgeSpacing)
            .height(IntrinsicSize.Max),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.contentSpacing),
    ) {
        // weight(1f) on every tile splits the width equally: two tiles each get half of the width
        // left after one contentSpacing gap, and three tiles get a third after two gaps. All tiles
        // share one test tag, so tests must tell them apart by position.
        KeyTile(
            modifier = Modifier.weight(1f).fillMaxHeight().testTag(TestTag.KeyTile),
            config = state.first,
            onClick = onClick,
        )

        // A null second config drops the tile entirely, and the remaining tiles widen to fill its
        // space.
        state.second?.let {
            KeyTile(
                modifier = Modifier.weight(1f).fillMaxHeight().testTag(TestTag.KeyTile),
                config = it,
                onClick = onSecondaryClick,
            )
        }

        // This check does not depend on the second one, so a third tile can appear even when the
        // second is null.
        state.third?.let {
            KeyTile(
                modifier = Modifier.weight(1f).fillMaxHeight().testTag(TestTag.KeyTile),
                config = it,
                onClick = onLongClick,
            )
        }
    }
}
