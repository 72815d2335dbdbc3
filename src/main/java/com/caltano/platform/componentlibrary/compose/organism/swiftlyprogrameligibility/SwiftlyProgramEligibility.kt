/*
 * Renders a headline above a horizontally scrolling row of eligible programs, each shown as a
 * circular image over a centered title. When the view state sets shouldPrecacheImages, a one-time
 * effect first preloads each program's image by URL. The preload loop and the row both read
 * state.eligibleFor, so the images warmed are those of the items listed.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyprogrameligibility

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImage
import com.caltano.platform.componentlibrary.compose.atom.image.value
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadline
import com.caltano.platform.componentlibrary.compose.util.preloadImage
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyProgramEligibilityViewState

@Composable
fun SwiftlyProgramEligibility(
    state: SwiftlyProgramEligibilityViewState,
    modifier: Modifier = Modifier,
) {

    // Warm the image cache for every eligible program once
    if (state.shouldPrecacheImages) {
        // Keyed on Unit, so the effect runs once per entry into composition; a later change to
        // eligibleFor does not restart it unless the flag's branch leaves and re-enters
        // composition.
        LaunchedEffect(Unit) {
            for (eligibleFor in state.eligibleFor) {
                // Preloads by the URL string in imageSource, while each row item draws from its
                // separate imageViewState.
                preloadImage(eligibleFor.imageSource.urlString)
            }
        }
    }

    Column(modifier = modifier) {
        // The headline sits above the row inside the caller's modifier, so the two scroll and size
        // as one block.
        SwiftlyHeadline(state.headlineViewState)
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.Large),
            contentPadding = PaddingValues(horizontal = SwiftlySpacing.Large),
        ) {
            // No key is given, so items are tracked by position in the list.
            items(
                state.eligibleFor,
            ) { eligibleFor ->
                Column(
                    modifier = Modifier.widthIn(max = SwiftlyImageSize.XSmall.value.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The circle clip crops whatever shape the image has; the column's width cap
                    // at the XSmall image size also bounds the title below it.
                    SwiftlyImage(
                        state = eligibleFor.imageViewState,
                        modifier = Modifier.clip(CircleShape)
                    )
                    // Text wraps within the capped column width and stops after two lines.
                    SwiftlyText(
                        text = eligibleFor.titleText,
                        modifier = Modifier.padding(top = SwiftlySpacing.Small),
                        style = SwiftlyTextStyle(
                            typography = SwiftlyTypography.FootnoteBold,
                            color = LocalComposeSwiftlyColor.current.layoutOnSurface
                        ),
                        textAlign = TextAlign.Center,
                        maxLines = 2
                    )

                }

            }

        }
    }
}
