/*
 * Renders a collapsed loyalty card as a full-width rounded strip with a points value followed by
 * its label, plus a shimmering skeleton of the same strip. The points and label come straight from
 * the Points view state into two SwiftlyText calls in one row. Both composables read their colors
 * from LocalComposeSwiftlyColor.current when composed. Both use the same stacked-high card color
 * and small corner radius, so the skeleton matches the card's shape and tint.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyloyaltycard.collapsed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.util.foregroundShimmer
import com.caltano.platform.componentlibrary.compose.util.roundedCorners
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyLoyaltyCardCollapsedViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * Swiftly Loyalty Card (Collapsed Only)
 *
 * A full width collapsed loyalty card showing the points and their label.
 */
@Composable
fun SwiftlyLoyaltyCardCollapsed(
    state: SwiftlyLoyaltyCardCollapsedViewState.Points
) {
    // The outer padding comes before fillMaxWidth, so the colored card is inset by large spacing
    // on each side and medium spacing above and below. The test tag on this Box makes the whole
    // card, including that inset, the node that tests find.
    Box(
        modifier = Modifier
            .testTag(TestTag.LoyaltyCardCollapsed)
            .padding(
                horizontal = SwiftlySpacing.large,
                vertical = SwiftlySpacing.medium
            )
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The background is drawn with RectangleShape, so any rounding of its corners comes from
        // the roundedCorners modifier placed ahead of it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .roundedCorners(SwiftlyRadius.small)
                .background(
                    color = LocalComposeSwiftlyColor.current.rewardsCardRewardsCardStackedHigh,
                    shape = RectangleShape
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This text carries all the row's inner padding: large spacing at the start, medium
            // spacing above and below, which sets the row's height, and small spacing at the end,
            // which is the only gap before the label.
            SwiftlyText(
                text = state.points,
                modifier = Modifier.padding(
                    start = SwiftlySpacing.large,
                    top = SwiftlySpacing.medium,
                    end = SwiftlySpacing.small,
                    bottom = SwiftlySpacing.medium
                ),
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.BodySemiBold,
                    color = LocalComposeSwiftlyColor.current.pricesDiscountValue
                )
            )

            // The label has no padding of its own, so it sits right after the points and is
            // centered vertically against the taller padded points text.
            SwiftlyText(
                text = state.pointsLabel,
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.CaptionMedium,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface
                )
            )
        }
    }
}

/**
 * Shimmering placeholder shown in place of the collapsed loyalty card.
 */
@Composable
fun SwiftlyLoyaltyCardCollapsedSkeleton() {
    // The skeleton has no test tag and no outer padding.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The padding here comes before the background, so the colored area is inset by large
        // spacing on all sides, including vertically, where the real card uses medium spacing.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = SwiftlySpacing.large,
                    vertical = SwiftlySpacing.large
                )
                .roundedCorners(SwiftlyRadius.small)
                .background(
                    color = LocalComposeSwiftlyColor.current.rewardsCardRewardsCardStackedHigh,
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.CenterStart
        ) {
            // The placeholder is ten uppercase P characters, which gives the shimmer a fixed text
            // width. foregroundShimmer is applied after the large padding.
            SwiftlyText(
                text = "P".uppercase().repeat(10),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(SwiftlySpacing.large)
                    .foregroundShimmer(),
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.CaptionMedium,
                    color = LocalComposeSwiftlyColor.current.pricesDiscountValue
                )
            )
        }
    }
}
