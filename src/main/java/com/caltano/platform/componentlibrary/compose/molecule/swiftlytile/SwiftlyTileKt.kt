/*
 * Renders a tile made of an image with a centered caption below it. An optional small round icon
 * badge sits in the tile's top-right corner. SwiftlyTile sets the tile's width from the image
 * size. It places Tile (the image, then the text) and then Icon inside a Box aligned TopEnd, so
 * the badge is drawn over the image. The state's skeleton flag turns off clicks and changes the
 * caption's test tag and minimum line count.
 */
@file:JvmName("SwiftlyTileKt")

package com.caltano.platform.componentlibrary.compose.molecule.swiftlytile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImage
import com.caltano.platform.componentlibrary.compose.atom.image.value
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.componentlibrary.compose.util.roundedCorners
import com.caltano.platform.ui.componentCore.SwiftlyIconViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyTileViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
public fun SwiftlyTile(state: SwiftlyTileViewState, modifier: Modifier = Modifier, onClick: ((String) -> Unit)? = null) {
    // A click is taken only when a callback exists and the tile is not a skeleton, so a skeleton
    // tile ignores taps even when onClick is given.
    val clickable = onClick != null && !state.skeleton
    // The width comes from the image's size value, so the caption wraps inside the image's width.
    // Icon is the Box's last child, so it draws on top of Tile.
    Box(modifier = modifier.clickable(
        enabled = clickable,
        onClick = { onClick?.invoke(state.id) }
    ).width(state.imageState.size.value.dp).testTag(TestTag.SwiftlyTile), contentAlignment = Alignment.TopEnd, content = {
        Tile(state.imageState, state.textViewState, state.skeleton)
        Icon(state.icon)
    })
}

@Composable
private fun Tile(imageState: SwiftlyImageViewState, textState: SwiftlyTextViewState, skeleton: Boolean) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally, content = {
        Image(imageState)
        Text(textState, skeleton)
    })
}

@Composable
private fun Image(state: SwiftlyImageViewState) {
    SwiftlyImage(state, modifier = Modifier.roundedCorners(SwiftlyRadius.medium).testTag(TestTag.SwiftlyImage))
}

@Composable
private fun Text(state: SwiftlyTextViewState, skeleton: Boolean) {
    if (skeleton) {
        // A skeleton caption may be one line high.
        SwiftlyText(state, modifier = Modifier.padding(top = SwiftlySpacing.small).testTag(TestTag.Skeleton), textAlign = TextAlign.Center, maxLines = 2, minLines = 1)
    } else {
        // A real caption always takes two lines of height, so one-line and two-line captions give
        // tiles of the same height.
        SwiftlyText(state, modifier = Modifier.padding(top = SwiftlySpacing.small).testTag(TestTag.SwiftlyText), textAlign = TextAlign.Center, maxLines = 2, minLines = 2)
    }
}

@Composable
private fun Icon(state: SwiftlyIconViewState?) {
    // With no icon state, no badge is drawn.
    if (state == null) return
    // The 16dp glyph centered in this 22dp circle leaves a 3dp ring of surface colour on every
    // side.
    Box(modifier = Modifier.height(22.dp).width(22.dp).clip(CircleShape).background(LocalComposeSwiftlyColor.current.layoutSurfaceHigh), contentAlignment = Alignment.Center) {
        Icon(painter = state.icon.painter(), contentDescription = state.icon.name, modifier = Modifier.height(16.dp).width(16.dp), tint = state.foregroundColor.toThemeColor())
    }
}
