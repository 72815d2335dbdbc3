/*
 * Defines sample view states for coupon, product, reward, featured and tile cards, plus the sample
 * screen for the horizontal list component. The states are top-level values, so each is built once
 * and shared by every place that reads it, and all their callbacks do nothing. The screen passes
 * the horizontal list component and a vertically scrolling modifier to SampleScreen and supplies
 * the horizontal list samples as its content.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.compose.componentlib.Component
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.asSemanticText
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonOrStepperViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle
import com.caltano.platform.ui.componentCore.ImageHorizontalAlignment
import com.caltano.platform.ui.componentCore.SwiftlyFeaturedCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyTileViewState
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardStyle
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState

/**
 * Built from positional arguments, so their order must match the Available constructor's
 * parameters; the style is TICKET, the third argument is null and both trailing lambdas do
 * nothing.
 */
val sampleCouponCardState: SwiftlyVCouponCardViewState.Content.Available =
    SwiftlyVCouponCardViewState.Content.Available(
        "",
        SwiftlyVCouponCardStyle.TICKET,
        null,
        SwiftlyImageSource.Remote(urlString = ""),
        "Brand",
        "value",
        "description",
        "10/02",
        "Clip",
        {},
        {},
    )

/**
 * Built positionally: a product-sale flag, a short tertiary add icon button, and a tall primary
 * add-to-cart button wrapped as the Button case of the button-or-stepper state, then a
 * regular-price template of $2.50, the name text, two true flags and an empty trailing lambda.
 */
val sampleProductCardState: SwiftlyVProductCardViewState.Loaded =
    SwiftlyVProductCardViewState.Loaded(
        "1",
        SwiftlyImageSource.Remote(urlString = ""),
        SwiftlyFlagViewState(
            text = "Sale",
            style = SwiftlyFlagStyle.ProductSale,
            radiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard,
        ),
        SwiftlyButtonViewState(
            content = SwiftlyButtonContent.Icon(
                SwiftlyButtonIcon(SemanticIcon.Add, SwiftlyIconOrientation.Leading)
            ),
            style = SwiftlyButtonStyle.Tertiary,
            state = SwiftlyButtonState.Active,
            height = SwiftlyButtonHeight.Short,
            width = SwiftlyButtonWidth.Hug,
        ),
        SwiftlyButtonOrStepperViewState.Button(
            viewState = SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Icon(
                    SwiftlyButtonIcon(SemanticIcon.AddToCart, SwiftlyIconOrientation.Leading)
                ),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall,
                width = SwiftlyButtonWidth.Hug,
            )
        ),
        SwiftlyVProductCardViewState.Loaded.PriceTemplate.RegPrice("$2.50".asSemanticText()),
        "Brand - Name".asSemanticText(),
        true,
        true,
    ) {}

/**
 * Uses named arguments, so order does not matter here; the image source and imageSourceUrl carry
 * the same URL, and both click handlers do nothing.
 */
val sampleRewardCardState: SwiftlyRewardCardViewState.Content.Available =
    SwiftlyRewardCardViewState.Content.Available(
        id = "",
        internalId = "",
        imageSource = SwiftlyImageSource.Remote(urlString = "https://picsum.photos/90"),
        imageSourceUrl = "https://picsum.photos/90",
        brandText = "Brand",
        valueText = "Buy 1 Get 1 Free",
        onCardClick = {},
        descriptionText = "This is the product description it goes here, it's long",
        buttonText = "Use 3,000 Points",
        onCtaClick = {},
    )

/** The featured card the horizontal list samples repeat. */
val sampleFeaturedCardState: SwiftlyFeaturedCardViewState =
    SwiftlyFeaturedCardViewState(
        title = "title",
        description = "description",
        imageSource = SwiftlyImageSource.Remote(urlString = "https://picsum.photos/90"),
        imageAlignment = ImageHorizontalAlignment.Left,
    )

/** The tile the horizontal list samples repeat. */
val sampleTileState: SwiftlyTileViewState =
    SwiftlyTileViewState("tile", "Tile", SwiftlyImageSource.Remote(urlString = "https://picsum.photos/90"))

/**
 * Sample screen for the horizontal list component: one list per variant.
 */
@Composable
fun SwiftlyHorizontalListSampleScreen() {
    // The vertical scroll lets the whole screen scroll, so stacked horizontal lists below the
    // first screenful stay reachable.
    SampleScreen(
        component = Component.SwiftlyHorizontalList,
        modifier = Modifier
            .verticalScroll(rememberScrollState())
    ) { ComposableSingletonsSwiftlyHorizontalListSampleScreenKt.horizontalListSamples() }
}
