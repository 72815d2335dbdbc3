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
 * The progress values agree: 10 out of "/$30" gives 10 / 30 ≈ 0.33, which is the fill fraction.
 * The dollar sign is escaped so it stays a literal character in the string.
 */
val activeChallengeSample: SwiftlyChallengeCardViewState.Content.Active = SwiftlyChallengeCardViewState.Content.Active(
    brandLogo = "",
    challengeIcon = "",
    brandName = "Brand",
    challengeTitle = "Challenge Title Short",
    accessibilityText = "Ends 10/24",
    duration = {},
    progressBarViewState = SwiftlyProgressBarViewState(
        iconStateAnchors = "10",
        iconStateLabel = "/\$30",
        progressFractionValue = 0.33f,
        point = SwiftlyProgressBarSizeType.Thin,
        textPosition = SwiftlyProgressBarTextPosition.TopTrailing
    ),
    topNudge = "Active",
    bottomDividerViewState = SwiftlyDividerViewState(
        thickness = SwiftlyDividerThickness.Thin
    ),
    flagViewState = SwiftlyFlagViewState(
        text = "Featured",
        style = SwiftlyFlagStyle.CouponFeatured,
        flagRadiusConfig = SwiftlyFlagRadiusConfiguration.IxmeTor
    )
)

/**
 * Its errorModal and actionItem callbacks are empty lambdas, so interacting with this sample
 * triggers nothing.
 */
val availableCouponSample = SwiftlyVCouponCardViewState.Content.Available(
    offerId = "",
    style = SwiftlyVCouponCardStyle.TICKET,
    savingsPercentString = null,
    brandLogo = SwiftlyImageSource.Remote(
        source = ""
    ),
    brandName = "Brand",
    offerTitle = "value",
    offerSubTitle = "description",
    expiryDate = "10/02",
    cta = "Clip",
    errorModal = {},
    actionItem = {}
)

/**
 * A simple loaded card with a sale flag. originalPrice, unitPrice and bottomTagSource are null, so
 * only the single price is provided.
 */
val productCardSample = SwiftlyHProductCardViewState.Loaded.Simple(
    itemId = "1",
    imageSource = SwiftlyImageSource.Remote(
        source = ""
    ),
    topTagSource = SwiftlyFlagViewState(
        text = "Sale",
        style = SwiftlyFlagStyle.ProductSale,
        flagRadiusConfig = SwiftlyFlagRadiusConfiguration.ProductCard
    ),
    price = "\$2.50",
    fullProductName = "Brand - Name",
    aemEnabled = true,
    enabled = true,
    originalPrice = null,
    unitPrice = null,
    bottomTagSource = null
)

/**
 * Both images point at a remote address, so they only appear when the device has network access.
 */
val rewardCardSample = SwiftlyRewardCardViewState.Content.Available(
    offerId = "",
    brandImage = SwiftlyImageSource.Remote(
        source = "https://picsum.photos/90"
    ),
    productImage = "https://picsum.photos/90",
    brandName = "Brand",
    title = "Buy 1 Get 1 Free",
    actionModal = {},
    description = "This is the product description it goes here, it's long",
    pointsString = "Use 3,000 Points",
    cta = {}
)

/**
 * These selection and shopping-list samples reuse the prepared fake view states instead of
 * building new ones here.
 */
val selectionSampleFirst = FakeSelectionViewState.addressMultiSelectedBackground

val selectionSampleSecond = FakeSelectionViewState.addressMultiDeselectedNoBackground

val shoppingListSampleFirst = FakeShoppingListItemViewState.skuDiscountQualifiedMaximalState

val shoppingListSampleSecond = FakeShoppingListItemViewState.skuCompletedState

@Composable
public fun SwiftlyVerticalListSampleScreen() {
    // The scroll goes through SampleScreen's modifier, so the heading scrolls together with the
    // content.
    SampleScreen(
        component = Component.SwiftlyVerticalList,
        modifier = Modifier
            .verticalScroll(rememberScrollState())
    ) {
    }
}
