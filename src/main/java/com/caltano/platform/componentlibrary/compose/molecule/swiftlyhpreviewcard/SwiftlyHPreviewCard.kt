/*
 * Lays out a preview card as a row holding the image and a text column; a private helper gives
 * each text line the theme's on-surface colour, a two-line limit with ellipsis, and the state's
 * skeleton flag.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlyhpreviewcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImage
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.flag.SwiftlyFlag
import com.caltano.platform.ui.componentCore.SwiftlyHPreviewCardViewState

/** A horizontal preview card: the image, then the optional flag, the label, the title and the subtitle. */
@Composable
fun SwiftlyHPreviewCard(state: SwiftlyHPreviewCardViewState, modifier: Modifier = Modifier) {
    // The row fills the width with 8 dp padding on each side and 8 dp between image and column,
    // both centred vertically.
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = SwiftlySpacing.horizontalSpacing),
        horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.contentSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SwiftlyImage(state = state.image)
        // Column entries sit 2 dp apart.
        Column(verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.xxSmall)) {
            // With no flag nothing is emitted and the label becomes the first line.
            state.flag?.let { SwiftlyFlag(it) }
            Text(state.labelText, SwiftlyTypography.CaptionRegular, state.skeleton)
            // Only the title uses BodyBold; label and subtitle use CaptionRegular.
            Text(state.titleText, SwiftlyTypography.BodyBold, state.skeleton)
            Text(state.subtitleText, SwiftlyTypography.CaptionRegular, state.skeleton)
        }
    }
}

/**
 * Private to this file; the three calls above resolve to this helper.
 */
@Composable
private fun Text(text: String, typography: SwiftlyTypography, skeleton: Boolean) {
    SwiftlyText(
        text = text,
        style = SwiftlyTextStyle(typography, LocalComposeSwiftlyColor.current.layoutOnSurface),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        skeleton = skeleton,
    )
}
