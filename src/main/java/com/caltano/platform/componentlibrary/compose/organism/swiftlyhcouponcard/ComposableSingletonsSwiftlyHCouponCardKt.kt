/*
 * Provides two prebuilt composable lambdas that draw shimmer placeholders for a coupon card. One
 * fills a row with an image-sized block. The other fills a column with text bars and a
 * button-shaped block. Each is wrapped once at initialization by composableLambdaInstance and
 * reused at every call site. Every drawn element carries TestTag.Skeleton, so tests can find all
 * placeholders with one tag.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyhcouponcard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.alpha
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

/**
 * Row content that stands in for the card's image with a single square block.
 */
internal val skeletonLambda: ComposableLambda = run {
        // The square's side comes from the Medium image size converted to dp, so the placeholder
        // takes the same space as the image it replaces.
        val instance: @Composable RowScope.() -> Unit = { Box(modifier = Modifier.size(SwiftlyImageSize.Medium.value.dp).roundedCorners(SwiftlyRadius.Small).backgroundShimmer().testTag(TestTag.Skeleton)) }
        // The integer is the group key the Compose runtime uses to identify this lambda, and false
        // creates it as untracked.
        composableLambdaInstance(-860494117, false, instance)
}

/**
 * Column content that stands in for the card's text lines and its action button.
 */
internal val hiddenButtonLambda: ComposableLambda = run {
        // The bars take half, three-quarters and half of the width, and the first is taller, so
        // the three lines differ in length and thickness.
        val instance: @Composable ColumnScope.() -> Unit = {
            Box(modifier = Modifier.fillMaxWidth(fraction = 0.5f).height(SwiftlySpacing.ExtraLarge).roundedCorners(SwiftlyRadius.Small).backgroundShimmer().testTag(TestTag.Skeleton))
            Box(modifier = Modifier.fillMaxWidth(fraction = 0.75f).height(SwiftlySpacing.Large).roundedCorners(SwiftlyRadius.Small).backgroundShimmer().testTag(TestTag.Skeleton))
            Box(modifier = Modifier.fillMaxWidth(fraction = 0.5f).height(SwiftlySpacing.Large).roundedCorners(SwiftlyRadius.Small).backgroundShimmer().testTag(TestTag.Skeleton))
            Spacer(modifier = Modifier.height(SwiftlySpacing.ExtraSmall))
            Box {
                // The invisible button gives the shimmer placeholder a real button's size
                SwiftlyButton(
                    SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text("Hidden"),
                        style = SwiftlyButtonStyle.Clip,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Short,
                    ),
                    Modifier.alpha(0.0f).testTag(TestTag.Skeleton),
                )
                // matchParentSize uses the Box's size only after the invisible button has measured
                // it, so the shimmer covers exactly the button's bounds without enlarging the Box.
                Box(modifier = Modifier.matchParentSize().roundedCorners(SwiftlyRadius.Medium).backgroundShimmer().testTag(TestTag.Skeleton))
            }
        }
        // This is wrapped the same way as the row placeholder, under its own separate key.
        composableLambdaInstance(-966119726, false, instance)
}
