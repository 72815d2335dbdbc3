/*
 * Lays out an optional icon, then optional leading and trailing texts, in one vertically centred
 * row. The view state can also supply a background, which clips the row to a shape and colors it,
 * and it can turn inner padding on. A null part of the state just drops its piece: no icon, no
 * text, or no clip and a transparent background. The corner enum picks which corners of the clip
 * shape get the state's radius, and the rest stay square. Test tags mark the row and each child.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlydecorator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.Corners
import com.caltano.platform.ui.componentCore.SwiftlyDecoratorViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
internal fun SwiftlyDecorator(
    state: SwiftlyDecoratorViewState,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Min makes the row as tall as its tallest child's minimum intrinsic height.
    // Modifier order matters here: the clip comes before the background so the fill is cut to the
    // rounded shape, and the padding comes after it so the padded margin is still colored.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .then(
                state.backgroundViewState?.let {
                    Modifier.clip(
                        when (it.corners) {
                            // The Int overload of RoundedCornerShape takes a percent, so 0 gives
                            // square corners.
                            Corners.None -> RoundedCornerShape(0)
                            // Corners that are not named default to 0 dp. For example, a
                            // cornerRadius of 8.0 gives an 8 dp top-start corner and three square
                            // ones.
                            Corners.TopLeft -> RoundedCornerShape(
                                topStart = it.cornerRadius.double.dp
                            )
                            Corners.TopRight -> RoundedCornerShape(
                                topEnd = it.cornerRadius.double.dp
                            )
                            Corners.BottomLeft -> RoundedCornerShape(
                                bottomStart = it.cornerRadius.double.dp
                            )
                            Corners.BottomRight -> RoundedCornerShape(
                                bottomEnd = it.cornerRadius.double.dp
                            )
                            // Rounds both top corners with the same radius. With 8.0, topStart and
                            // topEnd are 8 dp and the bottom corners are square.
                            Corners.Top -> RoundedCornerShape(
                                topStart = it.cornerRadius.double.dp,
                                topEnd = it.cornerRadius.double.dp
                            )
                            Corners.TopRightBottomRight -> RoundedCornerShape(
                                topEnd = it.cornerRadius.double.dp,
                                bottomEnd = it.cornerRadius.double.dp
                            )
                            Corners.Bottom -> RoundedCornerShape(
                                bottomEnd = it.cornerRadius.double.dp,
                                bottomStart = it.cornerRadius.double.dp
                            )
                            Corners.TopLeftTopRight -> RoundedCornerShape(
                                topStart = it.cornerRadius.double.dp,
                                bottomStart = it.cornerRadius.double.dp
                            )
                            Corners.TopLeftBottomRight -> RoundedCornerShape(
                                topStart = it.cornerRadius.double.dp,
                                bottomEnd = it.cornerRadius.double.dp
                            )
                            Corners.TopRightBottomLeft -> RoundedCornerShape(
                                topEnd = it.cornerRadius.double.dp,
                                bottomStart = it.cornerRadius.double.dp
                            )
                            Corners.TopRightBottomLeftBottomRight -> RoundedCornerShape(
                                topEnd = it.cornerRadius.double.dp,
                                bottomStart = it.cornerRadius.double.dp,
                                bottomEnd = it.cornerRadius.double.dp,
                            )
                            Corners.TopLeftBottomLeftBottomRight -> RoundedCornerShape(
                                topStart = it.cornerRadius.double.dp,
                                bottomEnd = it.cornerRadius.double.dp,
                                bottomStart = it.cornerRadius.double.dp,
                            )
                            Corners.TopLeftTopRightBottomRight -> RoundedCornerShape(
                                topStart = it.cornerRadius.double.dp,
                                topEnd = it.cornerRadius.double.dp,
                                bottomEnd = it.cornerRadius.double.dp,
                            )
                            Corners.TopLeftTopRightBottomLeft -> RoundedCornerShape(
                                topStart = it.cornerRadius.double.dp,
                                topEnd = it.cornerRadius.double.dp,
                                bottomStart = it.cornerRadius.double.dp,
                            )
                            // Only this case rounds all four corners with the state's radius.
                            Corners.All -> RoundedCornerShape(
                                topStart = it.cornerRadius.double.dp,
                                topEnd = it.cornerRadius.double.dp,
                                bottomEnd = it.cornerRadius.double.dp,
                                bottomStart = it.cornerRadius.double.dp
                            )
                        },
                    )
                } ?: Modifier
                )
            .background(state.backgroundViewState?.backgroundColor?.toThemeColor() ?: Color.Transparent)
            .padding(if (state.hasPadding) SwiftlySpacing.small else 0.dp)
            .testTag(TestTag.SwiftlyDecorator),
        horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.extraSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Resolves to the file's private Icon overload, which takes the optional icon state, not
        // to the Material Icon.
        Icon(
            state = state.iconViewState,
        )

        // The texts sit in their own nested row, so the outer row puts extraSmall spacing between
        // the icon and the text group, while the two texts get small spacing between them.
        FullText(
            state = state,
        )
    }
}

/**
 * Emits nothing for a null state, so the enclosing row gets no child for a missing text.
 */
@Composable
private fun Text(
    modifier: Modifier,
    state: SwiftlyTextViewState?,
) {
    if (state != null) {
        SwiftlyText(
            state = state,
            modifier = modifier,
        )
    }
}

/**
 * The leading text always comes before the trailing text, and each keeps its own test tag whether
 * or not the other one is present.
 */
@Composable
private fun FullText(
    state: SwiftlyDecoratorViewState,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.small),
    ) {
        Text(
            modifier = Modifier
                .testTag(TestTag.SwiftlyDecoratorLeadingText),
            state = state.leadingTextViewState,
        )

        Text(
            modifier = Modifier
                .testTag(TestTag.SwiftlyDecoratorTrailingText),
            state = state.trailingTextViewState,
        )
    }
}

/**
 * For a null state, run is skipped and no icon is drawn. Inside run, icon and foregroundColor come
 * from the state, and the inner Icon call resolves to the Material Icon through its painter
 * parameter.
 */
@Composable
private fun Icon(
    state: SwiftlyIconViewState?,
) {
    state?.run {
        Icon(
            painter = icon.painter(),
            contentDescription = icon.name,
            modifier = Modifier
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    layout(placeable.width, placeable.height) {
                        // Places the icon at the top-left of that box with no offset.
                        placeable.place(0, 0)
                    }
                }
                .testTag(TestTag.SwiftlyDecoratorIcon),
            tint = foregroundColor.toThemeColor(),
        )
    }
}
