/*
 * Supplies shimmer placeholder content for the card components in this package, as column-scoped
 * composable lambdas held in one object. Each lambda emits a stack of rounded, shimmering Box
 * placeholders in the order the parent column lays them out. Every placeholder is tagged
 * TestTag.Skeleton so tests can find it. Because the lambdas are vals on an object, each read
 * returns the same instance, so callers can pass them as slot content without building a new
 * lambda on every recomposition. The button slot differs from the two text columns: it sizes its
 * placeholder from a real, invisible button.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.image.value
import com.caltano.platform.componentlibrary.compose.util.backgroundShimmer
import com.caltano.platform.componentlibrary.compose.util.roundedCorners
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.util.testTag.TestTag

internal object ComposableSingletons {
    /**
     * Six placeholders in all: first a square the size of a medium image, then bars standing in
     * for lines, either full width or three quarters wide. Bar heights come from
     * SwiftlySpacing.large, except the third bar, which is a fixed 21 dp.
     */
    val skeletonTicketColumn: (@Composable ColumnScope.() -> Unit) =
        @Composable {
            Box(
                modifier =
                    androidx.compose.ui.Modifier
                        .size(SwiftlyImageSize.Medium.value.dp)
                        .roundedCorners(radius = SwiftlyRadius.small)
                        .backgroundShimmer()
                        .testTag(TestTag.Skeleton),
            )
            Box(
                modifier =
                    androidx.compose.ui.Modifier
                        .fillMaxWidth()
                        .height(SwiftlySpacing.large)
                        .roundedCorners(radius = SwiftlyRadius.small)
                        .backgroundShimmer()
                        .testTag(TestTag.Skeleton),
            )
            Box(
                modifier =
                    androidx.compose.ui.Modifier
                        .fillMaxWidth(0.75f)
                        .height(21.dp)
                        .roundedCorners(radius = SwiftlyRadius.small)
                        .backgroundShimmer()
                        .testTag(TestTag.Skeleton),
            )
            Box(
                modifier =
                    androidx.compose.ui.Modifier
                        .fillMaxWidth()
                        .height(SwiftlySpacing.large)
                        .roundedCorners(radius = SwiftlyRadius.small)
                        .backgroundShimmer()
                        .testTag(TestTag.Skeleton),
            )
            Box(
                modifier =
                    androidx.compose.ui.Modifier
                        .fillMaxWidth()
                        .height(SwiftlySpacing.large)
                        .roundedCorners(radius = SwiftlyRadius.small)
                        .backgroundShimmer()
                        .testTag(TestTag.Skeleton),
            )
            // This closing three-quarter bar is the only thing that sets this column apart from
            // skeletonCardColumn, which stops after the two full-width bars before it.
            Box(
                modifier =
                    androidx.compose.ui.Modifier
                        .fillMaxWidth(0.75f)
                        .height(SwiftlySpacing.large)
                        .roundedCorners(radius = SwiftlyRadius.small)
                        .backgroundShimmer()
                        .testTag(TestTag.Skeleton),
            )
        }

    // Invisible button that sizes the shimmer placeholder drawn over it
    val hiddenButtonSlot: (@Composable ColumnScope.() -> Unit) =
        @Composable {
            // The Box sizes itself to its largest child, the button, so the placeholder's size
            // follows the real button's measured width and height.
            Box(
                modifier = Modifier,
            ) {
                // A Short Tertiary text button is composed but drawn at zero alpha, so it takes up
                // layout space without being seen; its label only gives it a width and never
                // shows.
                SwiftlyButton(
                    SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text("Hidden"),
                        style = SwiftlyButtonStyle.Tertiary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Short,
                    ),
                    Modifier.alpha(0f).testTag(TestTag.Skeleton),
                )

                // matchParentSize sizes this box to the Box after the button has been measured,
                // without adding to that measurement. Because it is declared after the button, the
                // shimmer is drawn on top. It uses the medium radius, not the small radius of the
                // line placeholders.
                Box(
                    modifier =
                        Modifier
                            .matchParentSize()
                            .roundedCorners(SwiftlyRadius.medium)
                            .backgroundShimmer()
                            .testTag(
                                TestTag.Skeleton,
                            ),
                )
            }
        }
    /**
     * Holds the same first five placeholders as skeletonTicketColumn, in the same order and sizes,
     * but leaves out its final three-quarter bar, so this skeleton is one line shorter.
     */
    val skeletonCardColumn: (@Composable ColumnScope.() -> Unit) =
        @Composable {
            Box(
                modifier =
                    androidx.compose.ui.Modifier
                        .size(SwiftlyImageSize.Medium.value.dp)
                        .roundedCorners(radius = SwiftlyRadius.small)
                        .backgroundShimmer()
                        .testTag(TestTag.Skeleton),
            )
            Box(
                modifier =
                    androidx.compose.ui.Modifier
                        .fillMaxWidth()
                        .height(SwiftlySpacing.large)
                        .roundedCorners(radius = SwiftlyRadius.small)
                        .backgroundShimmer()
                        .testTag(TestTag.Skeleton),
            )
            // As in the ticket column, the third placeholder is a three-quarter bar with a fixed
            // 21 dp height instead of a spacing token.
            Box(
                modifier =
                    androidx.compose.ui.Modifier
                        .fillMaxWidth(0.75f)
                        .height(21.dp)
                        .roundedCorners(radius = SwiftlyRadius.small)
                        .backgroundShimmer()
                        .testTag(TestTag.Skeleton),
            )
            Box(
                modifier =
                    androidx.compose.ui.Modifier
                        .fillMaxWidth()
                        .height(SwiftlySpacing.large)
                        .roundedCorners(radius = SwiftlyRadius.small)
                        .backgroundShimmer()
                        .testTag(TestTag.Skeleton),
            )
            // The last two bars are identical, full width at SwiftlySpacing.large, so the skeleton
            // ends with two equal lines.
            Box(
                modifier =
                    androidx.compose.ui.Modifier
                        .fillMaxWidth()
                        .height(SwiftlySpacing.large)
                        .roundedCorners(radius = SwiftlyRadius.small)
                        .backgroundShimmer()
                        .testTag(TestTag.Skeleton),
            )
        }
}
