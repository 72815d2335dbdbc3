/*
 * Lays out one narrative row: an optional image, a fixed gap, and then a column with a title above
 * a description. When the state's skeleton flag is set, both texts become fixed-length runs of
 * underscores and go to the text atom with skeleton enabled. The placeholder lines therefore
 * always have the same length in characters, whatever titleText and descriptionText hold.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlynarrative

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImage
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyNarrativeViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
public fun SwiftlyNarrative(
    state: SwiftlyNarrativeViewState,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth comes before the caller's modifier, so the row takes the full width first and
    // anything the caller adds, such as padding, applies inside that width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no image state the image is left out, but the spacer below is still drawn, so the
        // texts are indented by the Large spacing either way.
        state.imageState?.let { imageState ->
            SwiftlyImage(
                state = imageState,
                modifier = Modifier
                    .padding(vertical = SwiftlySpacing.ExtraSmall)
                    .testTag(TestTag.SwiftlyNarrativeSwiftlyImage),
            )
        }
        // Inside the row, this square spacer acts as a horizontal gap between the image slot and
        // the texts.
        Spacer(modifier = Modifier.size(SwiftlySpacing.Large))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // In skeleton mode the title is 16 underscores and titleText is ignored.
            SwiftlyText(
                text = if (state.skeleton) {
                    "_".repeat(16)
                } else {
                    state.titleText
                },
                modifier = Modifier.testTag(TestTag.SwiftlyNarrativeTitle),
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.TitleBold,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                ),
                skeleton = state.skeleton,
            )
            // This is the vertical gap between the title and the description.
            Spacer(modifier = Modifier.height(SwiftlySpacing.Small))
            // The description placeholder is 24 underscores, so in skeleton mode it is longer than
            // the title's 16.
            SwiftlyText(
                text = if (state.skeleton) {
                    "_".repeat(24)
                } else {
                    state.descriptionText
                },
                modifier = Modifier.testTag(TestTag.SwiftlyNarrativeDescription),
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.BodyRegular,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                ),
                skeleton = state.skeleton
            )
        }
    }
}
