package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyflyermenuitem.SwiftlyFlyerMenuItem
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyFlyerMenuItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource

/**
 * Three items are emitted with no layout container of their own, so the caller's layout places
 * them. The dates are literal placeholder text. Only the coupon sets isExclusive, and the others
 * keep its default.
 */
public fun flyerMenuItemSampleLambda(): @Composable (() -> Unit) = @Composable {
    // flyer item
    SwiftlyFlyerMenuItem(
        swiftlyFlyerMenuItemViewState = SwiftlyFlyerMenuItemViewState(
            swiftlyImage = SwiftlyImageSource.Semantic(
                semanticImage = SemanticImage.SwiftlyRewardImage,
            ),
            flyerName = "Weekly Flyer Name Here",
            dateRange = "MM/DD",
        ),
    )

    // flyer item with a long name
    SwiftlyFlyerMenuItem(
        swiftlyFlyerMenuItemViewState = SwiftlyFlyerMenuItemViewState(
            swiftlyImage = SwiftlyImageSource.Semantic(
                semanticImage = SemanticImage.SwiftlyRewardImage,
            ),
            flyerName = "Space is big. You just won't believe how vastly, hugely, mind-bogglingly big it is. I mean, you may think it's a long way down the road to the chemist's, but that's just peanuts to space.",
            dateRange = "MM/DD",
        ),
    )

    // coupon item
    SwiftlyFlyerMenuItem(
        swiftlyFlyerMenuItemViewState = SwiftlyFlyerMenuItemViewState(
            swiftlyImage = SwiftlyImageSource.Semantic(
                semanticImage = SemanticImage.SwiftlyCouponImage,
            ),
            flyerName = "{{Weekly Flyer Name Here}}",
            dateRange = "MM/DD - MM/DD",
            isExclusive = true,
        ),
    )
}
