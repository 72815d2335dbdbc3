package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyflyermenuitem.SwiftlyFlyerMenuItem
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyFlyerMenuItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource

/**
 * Three items are emitted with no layout container of their own, so the caller's layout places
 * them. The dates are literal placeholder text.
 */
public fun flyerMenuItemSampleLambda(): @Composable (() -> Unit) = @Composable {
    // flyer item
    SwiftlyFlyerMenuItem(
        state = SwiftlyFlyerMenuItemViewState(
            imageSource = SwiftlyImageSource.Semantic(
                semanticImage = SemanticImage.SwiftlyRewardImage,
            ),
            name = "Weekly Flyer Name Here",
            date = "MM/DD",
            visibilityTrackerViewState = null,
        ),
    )

    // flyer item with a long name
    SwiftlyFlyerMenuItem(
        state = SwiftlyFlyerMenuItemViewState(
            imageSource = SwiftlyImageSource.Semantic(
                semanticImage = SemanticImage.SwiftlyRewardImage,
            ),
            name = "Space is big. You just won't believe how vastly, hugely, mind-bogglingly big it is. I mean, you may think it's a long way down the road to the chemist's, but that's just peanuts to space.",
            date = "MM/DD",
            visibilityTrackerViewState = null,
        ),
    )

    // coupon item
    SwiftlyFlyerMenuItem(
        state = SwiftlyFlyerMenuItemViewState(
            imageSource = SwiftlyImageSource.Semantic(
                semanticImage = SemanticImage.SwiftlyCouponImage,
            ),
            name = "{{Weekly Flyer Name Here}}",
            date = "MM/DD - MM/DD",
            visibilityTrackerViewState = null,
        ),
    )
}
