/*
 * Builds one gallery entry that draws SwiftlyCouponCore in its Available content state. Every
 * field is fixed except the style passed to the constructor. That one couponStyle value feeds both
 * the state's style field and the brand text, so a single class can produce a differently styled
 * and differently labelled card for each style. Calling the instance through its invoke operator
 * emits the card, and the view state is rebuilt on every composition rather than stored.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore.SwiftlyCouponCore
import com.caltano.platform.resources.asSemanticText
import com.caltano.platform.ui.componentCore.SwiftlyDividerOrientation
import com.caltano.platform.ui.componentCore.SwiftlyDividerStrokeStyle
import com.caltano.platform.ui.componentCore.SwiftlyDividerThickness
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreStyle
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState

/**
 * Sample wrapper that provides a styled UI composable for an Available coupon display
 * without an image.
 */
internal class AvailableCouponItem(
    private val couponStyle: SwiftlyCouponCoreStyle
) {

    /**
     * The operator lets a caller invoke the instance directly with the LazyItemScope of a lazy
     * list item. It builds the state inline: a featured flag with the IxmeTor radius, a Coupon
     * Details headline turned into semantic text, a horizontal standard solid divider and
     * limitsText left null. For a style named Foo, the brand line reads No Image Sample - Foo.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // imageSource is null and hasNoImage is true; the brand text carries the style name.
        SwiftlyCouponCore(
            state = SwiftlyCouponCoreViewState.Content.Available(
                id = "avail",
                style = couponStyle,
                flag = SwiftlyFlagViewState(
                    text = "Featured",
                    style = SwiftlyFlagStyle.CouponFeatured,
                    radiusConfiguration = SwiftlyFlagRadiusConfiguration.IxmeTor
                ),
                imageSource = null,
                brandText = "No Image Sample - ${couponStyle.name}",
                valueText = "Detergent",
                descriptionText = "This is the coupon description it goes here, it's long with alot of words and other words and some more words.",
                expirationDate = "Exp. 12/10",
                hasNoImage = true,
                descriptionHeader = SwiftlyHeadlineViewState.Simple(title = "Coupon Details".asSemanticText()),
                dividerViewState = SwiftlyDividerViewState(
                    orientation = SwiftlyDividerOrientation.Horizontal,
                    thickness = SwiftlyDividerThickness.Standard,
                    strokeStyle = SwiftlyDividerStrokeStyle.Solid
                ),
                limitsText = null
            )
        )
    }
}
