package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticImage
import java.util.UUID

object FakeVCouponCardViewState {
    /**
     * Both callbacks do nothing, so no one sees whether the skeleton finished loading or failed.
     */
    val skeleton = SwiftlyVCouponCardViewState.Skeleton(
        testTag = "Skeleton",
        style = SwiftlyVCouponCardStyle.BUTTON,
        loadedCoroutine = {},
        failedCoroutine = {},
    )

    /**
     * The Content samples share brand, description and expiration text. Previews then differ
     * mainly by state and by the action or date label.
     */
    val available = SwiftlyVCouponCardViewState.Content.Available(
        testTag = "Available",
        style = SwiftlyVCouponCardStyle.BUTTON,
        flag = FakeFlagViewState.couponFeaturedCard,
        image = SwiftlyImageSource.Remote(
            url = "https://picsum.photos/144",
            type = SwiftlyImageSource.ImageType.Generic,
        ),
        brand = "Brand Text",
        value = "Value Text",
        description = "Description Text",
        expiration = "Expiration Date",
        actionText = "Clip Coupon",
        onClick = {},
        onFree = {},
        accessibilityLabel = null,
    )

    /**
     * testTag is a new random UUID each time this object initializes, so a fixed tag string can
     * never find this card. The image is a bundled semantic image rather than a remote URL.
     */
    val availableCouponImage = SwiftlyVCouponCardViewState.Content.Available(
        testTag = UUID.randomUUID().toString(),
        style = SwiftlyVCouponCardStyle.BUTTON,
        flag = FakeFlagViewState.couponFeaturedCard,
        image = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyCouponImage),
        brand = "Brand Text",
        value = "Value Text",
        description = "Description Text",
        expiration = "Expiration Date",
        actionText = "Clip Coupon",
        onClick = {},
        onFree = {},
        accessibilityLabel = null,
    )

    /**
     * Clipped, Expired and Redeemed take redeemedDate where the other content states take
     * actionText.
     */
    private val clipped = SwiftlyVCouponCardViewState.Content.Clipped(
        testTag = "Clipped",
        style = SwiftlyVCouponCardStyle.BUTTON,
        flag = FakeFlagViewState.couponFeaturedCard,
        image = SwiftlyImageSource.Remote(
            url = "https://picsum.photos/144",
            type = SwiftlyImageSource.ImageType.Generic,
        ),
        brand = "Brand Text",
        value = "Value Text",
        description = "Description Text",
        expiration = "Expiration Date",
        redeemedDate = "Clipped",
        onClick = {},
        onFree = {},
        accessibilityLabel = null,
    )

    /**
     * Clipping keeps actionText, like Available and Failed, and sets it to the in-progress label.
     */
    private val clipping = SwiftlyVCouponCardViewState.Content.Clipping(
        testTag = "Clipping",
        style = SwiftlyVCouponCardStyle.BUTTON,
        flag = FakeFlagViewState.couponFeaturedCard,
        image = SwiftlyImageSource.Remote(
            url = "https://picsum.photos/144",
            type = SwiftlyImageSource.ImageType.Generic,
        ),
        brand = "Brand Text",
        value = "Value Text",
        description = "Description Text",
        expiration = "Expiration Date",
        actionText = "Clipping",
        onClick = {},
        onFree = {},
        accessibilityLabel = null,
    )

    private val expired = SwiftlyVCouponCardViewState.Content.Expired(
        testTag = "Expired",
        style = SwiftlyVCouponCardStyle.BUTTON,
        flag = FakeFlagViewState.couponFeaturedCard,
        image = SwiftlyImageSource.Remote(
            url = "https://picsum.photos/144",
            type = SwiftlyImageSource.ImageType.Generic,
        ),
        brand = "Brand Text",
        value = "Value Test",
        description = "Description Text",
        expiration = "Expiration Date",
        redeemedDate = "Expired",
        onClick = {},
        onFree = {},
        accessibilityLabel = null,
    )

    /**
     * The Failed state labels its action "Try Again", but onClick still does nothing here.
     */
    private val failed = SwiftlyVCouponCardViewState.Content.Failed(
        testTag = "Failed",
        style = SwiftlyVCouponCardStyle.BUTTON,
        flag = FakeFlagViewState.couponFeaturedCard,
        image = SwiftlyImageSource.Remote(
            url = "https://picsum.photos/144",
            type = SwiftlyImageSource.ImageType.Generic,
        ),
        brand = "Brand Text",
        value = "Value Text",
        description = "Description Text",
        expiration = "Expiration Date",
        actionText = "Try Again",
        onClick = {},
        onFree = {},
        accessibilityLabel = null,
    )

    private val redeemed = SwiftlyVCouponCardViewState.Content.Redeemed(
        testTag = "Redeemed",
        style = SwiftlyVCouponCardStyle.BUTTON,
        flag = FakeFlagViewState.couponFeaturedCard,
        image = SwiftlyImageSource.Remote(
            url = "https://picsum.photos/144",
            type = SwiftlyImageSource.ImageType.Generic,
        ),
        brand = "Brand Text",
        value = "Value Text",
        description = "Description Text",
        expiration = "Expiration Date",
        redeemedDate = "Redeemed",
        onClick = {},
        onFree = {},
        accessibilityLabel = null,
    )
}
