/*
 * Builds one gallery entry that draws SwiftlyCouponCore in its Expired content state. All content
 * is fixed except the style passed to the constructor, which feeds both the state's style field
 * and the brand text. Unlike the Available entry, it supplies a semantic coupon image and passes
 * no limitsText argument. The instance is called through invoke with the item's LazyItemScope, and
 * it rebuilds its view state on every composition.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore.SwiftlyCouponCore
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.resources.asSemanticText
import com.caltano.platform.ui.componentCore.SwiftlyDividerOrientation
import com.caltano.platform.ui.componentCore.SwiftlyDividerStrokeStyle
import com.caltano.platform.ui.componentCore.SwiftlyDividerThickness
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreStyle
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState

/**
 * Sample wrapper that provides a styled UI composable for an Expired coupon display.
 */
internal class ExpiredCouponItem(
    private val couponStyle: SwiftlyCouponCoreStyle
) {

    /**
     * The image comes from SemanticImage.SwiftlyCouponImage wrapped in
     * SwiftlyImageSource.Semantic. The flag, headline, divider, value, description and expiry text
     * match the Available sample, so the two cards differ only in state type, image, limitsText
     * and brand prefix. With a style named Foo, the brand reads Expired Sample - Foo.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Unlike the Available sample, hasNoImage is false. The brand text includes the style
        // name, so each styled instance reads differently.
        SwiftlyCouponCore(
            state = SwiftlyCouponCoreViewState.Content.Expired(
                id = "avail",
                style = couponStyle,
                flag = SwiftlyFlagViewState(
                    text = "Featured",
                    style = SwiftlyFlagStyle.CouponFeatured,
                    radiusConfiguration = SwiftlyFlagRadiusConfiguration.IxmeTor
                ),
                imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyCouponImage),
                brandText = "Expired Sample - ${couponStyle.name}",
                valueText = "Detergent",
                descriptionText = "This is the coupon description it goes here, it's long with alot of words and other words and some more words.",
                expirationDate = "Exp. 12/10",
                hasNoImage = false,
                descriptionHeader = SwiftlyHeadlineViewState.Simple(title = "Coupon Details".asSemanticText()),
                dividerViewState = SwiftlyDividerViewState(
                    orientation = SwiftlyDividerOrientation.Horizontal,
                    thickness = SwiftlyDividerThickness.Standard,
                    strokeStyle = SwiftlyDividerStrokeStyle.Solid
                )
            )
        )
    }
}
