/*
 * Builds sample coupon card states: one skeleton and one content sample for each state (Available,
 * Clipped, Clipping, Expired, Failed and Redeemed), plus a second Available sample. The content
 * samples repeat the same style, flag, placeholder texts, no-op actions and null visibility
 * tracker. They differ mainly in subtype, id, buttonText and, for availableCouponImage, the image
 * and id. As members of an object, they are built in declaration order the first time the object
 * is touched, and FakeFlagViewState.couponFeaturedCard is read at that moment.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticImage
import java.util.UUID

/**
 * Every content sample passes the same placeholder expirationDate text rather than a computed
 * date. The one value that changes from run to run is availableCouponImage's random id.
 */
object FakeVCouponCardViewState {
    /**
     * The skeleton still requires a style and both actions. The empty lambdas make a tap or a
     * button press do nothing.
     */
    val skeleton = SwiftlyVCouponCardViewState.Skeleton(
        id = "Skeleton",
        style = SwiftlyVCouponCardStyle.BUTTON,
        tapAction = {},
        buttonAction = {},
    )

    /**
     * This is the baseline Available sample, with a fixed id and a remote image.
     * availableCouponImage below matches it except for its id and image source.
     */
    val available = SwiftlyVCouponCardViewState.Content.Available(
        id = "Available",
        style = SwiftlyVCouponCardStyle.BUTTON,
        flag = FakeFlagViewState.couponFeaturedCard,
        imageSource = SwiftlyImageSource.Remote(
            urlString = "https://picsum.photos/144",
            imageType = SwiftlyImageSource.ImageType.Generic,
        ),
        brandText = "Brand Text",
        valueText = "Value Text",
        descriptionText = "Description Text",
        expirationDate = "Expiration Date",
        buttonText = "Clip Coupon",
        tapAction = {},
        buttonAction = {},
        visibilityTrackerViewState = null,
    )

    /**
     * The id is a new random UUID each time this object initializes, so a fixed tag string can
     * never find this card. The image is a bundled semantic image rather than a remote URL.
     */
    val availableCouponImage = SwiftlyVCouponCardViewState.Content.Available(
        id = UUID.randomUUID().toString(),
        style = SwiftlyVCouponCardStyle.BUTTON,
        flag = FakeFlagViewState.couponFeaturedCard,
        imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyCouponImage),
        brandText = "Brand Text",
        valueText = "Value Text",
        descriptionText = "Description Text",
        expirationDate = "Expiration Date",
        buttonText = "Clip Coupon",
        tapAction = {},
        buttonAction = {},
        visibilityTrackerViewState = null,
    )

    /**
     * Clipped, Expired and Redeemed put a date label in buttonText where the other content states
     * put an action label.
     */
    private val clipped = SwiftlyVCouponCardViewState.Content.Clipped(
        id = "Clipped",
        style = SwiftlyVCouponCardStyle.BUTTON,
        flag = FakeFlagViewState.couponFeaturedCard,
        imageSource = SwiftlyImageSource.Remote(
            urlString = "https://picsum.photos/144",
            imageType = SwiftlyImageSource.ImageType.Generic,
        ),
        brandText = "Brand Text",
        valueText = "Value Text",
        descriptionText = "Description Text",
        expirationDate = "Expiration Date",
        buttonText = "Clipped",
        tapAction = {},
        buttonAction = {},
        visibilityTrackerViewState = null,
    )

    /**
     * Clipping, like Available and Failed, puts an action label in buttonText: the in-progress one.
     */
    private val clipping = SwiftlyVCouponCardViewState.Content.Clipping(
        id = "Clipping",
        style = SwiftlyVCouponCardStyle.BUTTON,
        flag = FakeFlagViewState.couponFeaturedCard,
        imageSource = SwiftlyImageSource.Remote(
            urlString = "https://picsum.photos/144",
            imageType = SwiftlyImageSource.ImageType.Generic,
        ),
        brandText = "Brand Text",
        valueText = "Value Text",
        descriptionText = "Description Text",
        expirationDate = "Expiration Date",
        buttonText = "Clipping",
        tapAction = {},
        buttonAction = {},
        visibilityTrackerViewState = null,
    )

    /**
     * The Expired sample shows "Expired" in buttonText but still gets a no-op buttonAction, so
     * pressing it has no effect in this sample.
     */
    private val expired = SwiftlyVCouponCardViewState.Content.Expired(
        id = "Expired",
        style = SwiftlyVCouponCardStyle.BUTTON,
        flag = FakeFlagViewState.couponFeaturedCard,
        imageSource = SwiftlyImageSource.Remote(
            urlString = "https://picsum.photos/144",
            imageType = SwiftlyImageSource.ImageType.Generic,
        ),
        brandText = "Brand Text",
        valueText = "Value Text",
        descriptionText = "Description Text",
        expirationDate = "Expiration Date",
        buttonText = "Expired",
        tapAction = {},
        buttonAction = {},
        visibilityTrackerViewState = null,
    )

    /**
     * Failed is the one content sample whose buttonText is neither its state name nor "Clip
     * Coupon". It carries the retry label "Try Again" instead.
     */
    private val failed = SwiftlyVCouponCardViewState.Content.Failed(
        id = "Failed",
        style = SwiftlyVCouponCardStyle.BUTTON,
        flag = FakeFlagViewState.couponFeaturedCard,
        imageSource = SwiftlyImageSource.Remote(
            urlString = "https://picsum.photos/144",
            imageType = SwiftlyImageSource.ImageType.Generic,
        ),
        brandText = "Brand Text",
        valueText = "Value Text",
        descriptionText = "Description Text",
        expirationDate = "Expiration Date",
        buttonText = "Try Again",
        tapAction = {},
        buttonAction = {},
        visibilityTrackerViewState = null,
    )

    /**
     * Redeemed is private, as are Clipped, Clipping, Expired and Failed. Only the skeleton and the
     * two Available samples can be read from outside this object.
     */
    private val redeemed = SwiftlyVCouponCardViewState.Content.Redeemed(
        id = "Redeemed",
        style = SwiftlyVCouponCardStyle.BUTTON,
        flag = FakeFlagViewState.couponFeaturedCard,
        imageSource = SwiftlyImageSource.Remote(
            urlString = "https://picsum.photos/144",
            imageType = SwiftlyImageSource.ImageType.Generic,
        ),
        brandText = "Brand Text",
        valueText = "Value Text",
        descriptionText = "Description Text",
        expirationDate = "Expiration Date",
        buttonText = "Redeemed",
        tapAction = {},
        buttonAction = {},
        visibilityTrackerViewState = null,
    )
}
