package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore.SwiftlyCouponCore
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
) : @Composable LazyItemScope.() -> Unit {

    /**
     * As in ExpiredCouponItem, the LazyItemScope receiver comes in as the invoke parameter and is
     * not used.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // image is null, yet imageAccessibilityDescription is still given and carries the style
        // name. isClippable is true while clipAction is null, so no clip handler is attached in
        // this sample.
        SwiftlyCouponCore(
            state = SwiftlyCouponCoreViewState.Content.Available(
                id = "avail",
                style = couponStyle,
                flag = SwiftlyFlagViewState(
                    text = "Featured",
                    style = SwiftlyFlagStyle.CouponFeatured,
                    radiusConfiguration = SwiftlyFlagRadiusConfiguration.IxmeTor
                ),
                image = null,
                imageAccessibilityDescription = "No Image Sample - ${couponStyle.name}",
                brand = "Detergent",
                description = "This is the coupon description it goes here, it's long with alot of words and other words and some more words.",
                expiryDate = "Exp. 12/10",
                isClippable = true,
                accessoryLabel = SwiftlyHeadlineViewState.Simple(text = "Coupon Details"),
                divider = SwiftlyDividerViewState(
                    orientation = SwiftlyDividerOrientation.Horizontal,
                    thickness = SwiftlyDividerThickness.Standard,
                    strokeStyle = SwiftlyDividerStrokeStyle.Solid
                ),
                clipAction = null
            )
        )
    }
}
