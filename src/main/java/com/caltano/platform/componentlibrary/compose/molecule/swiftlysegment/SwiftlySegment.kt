/*
 * Draws one segment tile. SwiftlySegment adds its test tag to the caller's modifier and hands the
 * state to BaseSegment. BaseSegment draws a full-width box with a rounded border, a background and
 * inner padding, all read from the state, and centres the content inside it. The content lambda
 * checks the concrete style and calls the matching private renderer. Each renderer casts
 * state.style back to that subtype, so it must only be called from its own branch.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlysegment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImage
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.stringSemanticText
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.util.roundedCorners
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlySegmentStyle
import com.caltano.platform.ui.componentCore.SwiftlySegmentViewState
import com.caltano.platform.util.testTag.TestTag
import unnamed.double

@Composable
private fun BaseSegment(
    modifier: Modifier,
    state: SwiftlySegmentViewState,
    content: @Composable () -> Unit,
) {
    // remember is keyed on state.selected, so a new holder starting at the incoming flag is
    // created whenever that flag changes; its value then drives the key below.
    val isSelected = remember(state.selected) { mutableStateOf(state.selected) }

    // Keyed on the selection so the segment is recreated whenever it changes.
    key(isSelected.value) {
        // The caller's modifier comes first, and the box styling is chained after it. Padding is
        // applied last, so it insets the content inside the border and background; for example,
        // horizontalPadding 12 gives 12.dp on the left and on the right.
        Box(
            modifier = modifier
                .then(
                    Modifier
                        .fillMaxWidth()
                        .roundedCorners(radius = state.cornerRadius.double.dp)
                        .border(
                            width = state.borderWeight.double.dp,
                            color = state.borderColor.toThemeColor(),
                            shape = RoundedCornerShape(state.cornerRadius.double.dp),
                        )
                        .background(color = state.backgroundColor.toThemeColor(), shape = RectangleShape)
                        .padding(
                            horizontal = state.style.horizontalPadding.double.dp,
                            vertical = state.style.verticalPadding.double.dp,
                        ),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Runs inside the box, so the content is centred within the padded area.
            content()
        }
    }
}

/**
 * [SwiftlySegment] renders any of the subtypes of [SwiftlySegmentStyle] inside a box with a
 * border and a background.
 *
 * Each subtype has its own implementation of the contents, and this component passes along the
 * [state] appropriately.
 */
@Composable
fun SwiftlySegment(
    state: SwiftlySegmentViewState,
    modifier: Modifier,
) {
    // Tagging here, rather than inside BaseSegment, keeps that tag on the outer box only; each
    // renderer gets its own tag on a fresh Modifier.
    BaseSegment(
        modifier = modifier.then(Modifier.testTag(TestTag.SwiftlySegment)),
        state = state,
        content = {
            when (state.style) {
                is SwiftlySegmentStyle.IconText ->
                    SwiftlySegmentIconText(
                        state = state,
                        modifier = Modifier.testTag(TestTag.SwiftlySegmentIconText),
                    )

                is SwiftlySegmentStyle.Image ->
                    SwiftlySegmentImage(
                        state = state,
                        modifier = Modifier.testTag(TestTag.SwiftlySegmentImage),
                    )
            }
        },
    )
}

/**
 * Stacks an icon above its text label, both centred horizontally.
 */
@Composable
private fun SwiftlySegmentIconText(
    state: SwiftlySegmentViewState,
    modifier: Modifier,
) {
    // This cast holds only because SwiftlySegment calls this in the IconText branch; any other
    // style would throw ClassCastException.
    val style = state.style as SwiftlySegmentStyle.IconText
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon's content description comes from the text's semantic text, so both parts are
        // described by the same words; the icon is tinted with style.color.
        Icon(
            painter = style.icon.painter(),
            contentDescription = style.text.semanticText.stringSemanticText(),
            modifier = Modifier.testTag(TestTag.SwiftlySegmentIcon),
            tint = style.color.toThemeColor(),
        )
        SwiftlyText(
            state = style.text,
            modifier = Modifier.testTag(TestTag.SwiftlySegmentText),
        )
    }
}

@Composable
private fun SwiftlySegmentImage(
    state: SwiftlySegmentViewState,
    modifier: Modifier,
) {
    // This cast, like the one in the icon renderer, relies on being called only from the Image
    // branch of SwiftlySegment.
    val segment = state.style as SwiftlySegmentStyle.Image
    // The caller's tagged modifier is passed on to the image, because this renderer adds no
    // wrapper of its own.
    SwiftlyImage(
        state = segment.image,
        modifier = modifier,
    )
}
