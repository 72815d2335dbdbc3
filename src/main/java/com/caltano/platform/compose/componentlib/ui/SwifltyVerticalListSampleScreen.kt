/*
 * Defines sample view states for challenge, coupon, product and reward cards, selection rows and
 * shopping list items. It also defines a screen that shows the vertical list samples under the
 * SwiftlyVerticalList heading. The card samples are built inline with placeholder texts and no-op
 * callbacks. The selection and shopping list samples reuse prebuilt states from the Fake holders.
 * SwiftlyVerticalListSampleScreen wraps verticalListSamples() in SampleScreen and makes it scroll
 * vertically.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.compose.componentlib.Component
import com.caltano.platform.ui.componentCore.FakeSelectionViewState
import com.caltano.platform.ui.componentCore.FakeShoppingListItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyDividerThickness
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarSizeType
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarTextPosition
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardStyle
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeCardViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState

/**
 * An active challenge card about a third of the way through its progress bar. The bar has progress
 * 0.33f, paired with the texts "10" and "/$30", and is drawn thin with its text at the top
 * trailing edge. Its onClick is an empty lambda, so tapping it does nothing.
 */
val activeChallengeSample: SwiftlyChallengeCardViewState.Content.Active = SwiftlyChallengeCardViewState.Content.Active(
    id = "",
    imageUrl = "",
    brandName = "Brand",
    challengeTitle = "Challenge Title Short",
    challengeDescription = "Ends 10/24",
    onClick = {},
    progress = SwiftlyProgressBarViewState(
        currentProgressText = "10",
        totalProgressText = "/\$30",
        progress = 0.33f,
        sizeType = SwiftlyProgressBarSizeType.Thin,
        textPosition = SwiftlyProgressBarTextPosition.TopTrailing
    ),
    statusTagText = "Active",
    divider = SwiftlyDividerViewState(
        thickness = SwiftlyDividerThickness.Thin
    ),
    flag = SwiftlyFlagViewState(
        text = "Featured",
        style = SwiftlyFlagStyle.CouponFeatured,
        radiusConfiguration = SwiftlyFlagRadiusConfiguration.IxmeTor
    )
)

/**
 * Its tap and button actions are empty lambdas, so interacting with this sample triggers nothing.
 */
val availableCouponSample = SwiftlyVCouponCardViewState.Content.Available(
    id = "",
    style = SwiftlyVCouponCardStyle.TICKET,
    flag = null,
    imageSource = SwiftlyImageSource.Remote(
        urlString = ""
    ),
    brandText = "Brand",
    valueText = "value",
    descriptionText = "description",
    expirationDate = "10/02",
    buttonText = "Clip",
    tapAction = {},
    buttonAction = {}
)

/**
 * A simple loaded card with a sale flag. The aisle text, list button and button or stepper are
 * null, so only the single price is provided.
 */
val productCardSample = SwiftlyHProductCardViewState.Loaded.Simple(
    id = "1",
    imageSource = SwiftlyImageSource.Remote(
        urlString = ""
    ),
    flag = SwiftlyFlagViewState(
        text = "Sale",
        style = SwiftlyFlagStyle.ProductSale,
        radiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard
    ),
    priceText = "\$2.50",
    productDescriptionText = "Brand - Name",
    hasCoupons = true,
    isSponsored = true,
    aisleText = null,
    addToListButtonViewState = null,
    buttonOrStepper = null
)

/**
 * Unlike the other card samples, this one gives imageSource and imageSourceUrl the same remote
 * image address. Both onCardClick and onCtaClick are empty lambdas.
 */
val rewardCardSample = SwiftlyRewardCardViewState.Content.Available(
    id = "",
    internalId = "",
    imageSource = SwiftlyImageSource.Remote(
        urlString = "https://picsum.photos/90"
    ),
    imageSourceUrl = "https://picsum.photos/90",
    brandText = "Brand",
    valueText = "Buy 1 Get 1 Free",
    onCardClick = {},
    descriptionText = "This is the product description it goes here, it's long",
    buttonText = "Use 3,000 Points",
    onCtaClick = {}
)

/**
 * The two address selection states differ in both selection and background. This lets the list
 * show one selected row with a background and one deselected row without.
 */
val selectionSampleFirst = FakeSelectionViewState.addressMultiSelectedBackground

val selectionSampleSecond = FakeSelectionViewState.addressMultiDeselectedNoBackground

/**
 * Taken unchanged from FakeShoppingListItemViewState, so any change to those shared states also
 * changes what this sample shows.
 */
val shoppingListSampleFirst = FakeShoppingListItemViewState.skuDiscountQualifiedMaximalState

val shoppingListSampleSecond = FakeShoppingListItemViewState.skuCompletedState

@Composable
public fun SwiftlyVerticalListSampleScreen() {
    // SampleScreen chains this modifier after its fillMaxSize and background. As a result, the
    // whole column scrolls, the title text included, and not just the samples.
    SampleScreen(
        component = Component.SwiftlyVerticalList,
        modifier = Modifier
            .verticalScroll(rememberScrollState())
    ) {
        // Runs inside SampleScreen's Column after the title text, so the samples stack below the
        // heading with the default top arrangement and start alignment.
        verticalListSamples()
    }
}
