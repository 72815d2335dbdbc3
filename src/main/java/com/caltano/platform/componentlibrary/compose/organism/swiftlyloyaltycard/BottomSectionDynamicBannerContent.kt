/*
 * Draws a banner-style bottom section for a loyalty card as a padded row. The row holds a fixed
 * leading image, a centred column with a title and a subtitle, and a fixed trailing image. Only
 * the two strings vary: Content reads them by casting the section to BottomSection.DynamicBanner,
 * so callers must pass that subtype. The images come from fixed semantic resources. Every element
 * carries its own test tag so UI tests can find each part separately.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyloyaltycard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImage
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyImageBackground
import com.caltano.platform.ui.componentCore.SwiftlyImagePadding
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.loyalty.BottomSection
import com.caltano.platform.util.testTag.TestTag

internal class BottomSectionDynamicBannerContent(
    private val section: BottomSection,
) {
    @Composable
    fun Content() {
        // Padding is applied on all sides with the same contentPadding value. The children are
        // centred vertically, so the images line up with the middle of the text block whether it
        // wraps to one or more lines.
        Row(
            modifier = Modifier
                .padding(SwiftlySpacing.contentPadding)
                .testTag(TestTag.AdTopDynamicBanner),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // ContentScale.Fit scales the image to fit within its ThreeXSmall bounds while keeping
            // the aspect ratio, so nothing is cropped.
            SwiftlyImage(
                state = SwiftlyImageViewState(
                    source = SwiftlyImageSource.Semantic(SemanticImage.LoyaltyCardBannerLeading),
                    size = SwiftlyImageSize.ThreeXSmall,
                    padding = SwiftlyImagePadding.None,
                    background = SwiftlyImageBackground.Clear,
                ),
                modifier = Modifier.testTag(TestTag.AdTopDynamicBannerLeadingImage),
                scale = ContentScale.Fit,
            )

            // The weight gives this column all the width left after the two images. The column
            // alignment centres each text node horizontally, and TextAlign.Center on each text
            // also centres wrapped lines inside that node.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The cast throws ClassCastException for any section that is not a DynamicBanner.
                val dynamicBanner = (section as com.caltano.platform.ui.componentCore.loyalty.BottomSection.DynamicBanner)
                // The title and subtitle share the accentsOnAccent colour and differ only in
                // typography. The title uses TitleHeavy, which sets it above the smaller
                // CaptionMedium subtitle.
                SwiftlyText(
                    text = dynamicBanner.title,
                    modifier = Modifier.testTag(TestTag.AdTopDynamicBannerTextTitle),
                    style = SwiftlyTextStyle(
                        typography = SwiftlyTypography.TitleHeavy,
                        color = LocalComposeSwiftlyColor.current.accentsOnAccent,
                    ),
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(SwiftlySpacing.textSpacing)) // below title

                SwiftlyText(
                    text = dynamicBanner.subtitle,
                    modifier = Modifier.testTag(TestTag.AdTopDynamicBannerTextSubTitle),
                    style = SwiftlyTextStyle(
                        typography = SwiftlyTypography.CaptionMedium,
                        color = LocalComposeSwiftlyColor.current.accentsOnAccent,
                    ),
                    textAlign = TextAlign.Center,
                )
            }

            // This image uses the same size, padding, background and scale as the leading image.
            // Only the semantic source and the test tag differ.
            SwiftlyImage(
                state = SwiftlyImageViewState(
                    source = SwiftlyImageSource.Semantic(SemanticImage.LoyaltyCardBannerTrailing),
                    size = SwiftlyImageSize.ThreeXSmall,
                    padding = SwiftlyImagePadding.None,
                    background = SwiftlyImageBackground.Clear,
                ),
                modifier = Modifier.testTag(TestTag.AdTopDynamicBannerImageTrailing),
                scale = ContentScale.Fit,
            )
        }
    }
}
