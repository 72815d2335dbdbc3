/*
 * Draws a pill-shaped status label from a SwiftlyStatusTagViewState, which supplies the text, the
 * background color and the text color, each mapped through toThemeColor. An outer Box carries the
 * shape, fill, horizontal padding and test tag, and a SwiftlyText inside it sizes to its content
 * with its own test tag.
 */
package com.caltano.platform.componentlibrary.compose.atom.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyStatusTagViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
fun SwiftlyStatusTag(
    modifier: Modifier = Modifier,
    viewState: SwiftlyStatusTagViewState,
) {
    // Order matters here: clip comes before background so the fill takes the rounded shape, and
    // RoundedCornerShape(50) means 50 percent corners, which makes each short end a full
    // semicircle; padding comes after background so the horizontal inset stays inside the colored
    // area.
    val tagModifier = modifier
        .wrapContentSize()
        .clip(RoundedCornerShape(50))
        .background(viewState.backgroundColor.toThemeColor())
        .padding(horizontal = SwiftlySpacing.tagHorizontalPadding)
        .testTag(TestTag.SwiftlyStatusTag)
    Box(
        modifier = tagModifier
    ) {
        val textModifier = Modifier
            .wrapContentSize()
            .testTag(TestTag.SwiftlyStatusTagText)
        // The style pairs CaptionRegular typography with the state's text color, and
        // TextAlign.Center centers each line within the text's own wrapped width.
        SwiftlyText(
            text = viewState.text,
            modifier = textModifier,
            style = SwiftlyTextStyle(
                SwiftlyTypography.CaptionRegular,
                viewState.textColor.toThemeColor()
            ),
            textAlign = TextAlign.Center
        )
    }
}
