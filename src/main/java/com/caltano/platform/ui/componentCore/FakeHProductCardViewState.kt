package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage

/**
 * Every loaded card shares the same image, flag, texts and addButton. Only the Loaded subtype,
 * ariaLabel, button log label and detailViewId differ.
 */
object FakeHProductCardViewState {

    // Small icon-only button shared by every loaded card
    private val addButton = SwiftlyButtonViewState(
        content = SwiftlyButtonContent.Icon(
            SwiftlyButtonIcon(
                icon = SemanticIcon.Add,
                orientation = SwiftlyIconOrientation.Leading
            )
        ),
        style = SwiftlyButtonStyle.Tertiary,
        state = SwiftlyButtonState.Active,
        height = SwiftlyButtonHeight.Short,
        width = SwiftlyButtonWidth.Hug
    )

    /**
     * Discount carries newPriceText, Qualified carries promoText, and DiscountQualified carries
     * both.
     */
    val newPriceDiscount = SwiftlyHProductCardViewState.Loaded.Discount(
        ariaLabel = "New Price",
        image = SwiftlyImageSource.Semantic(semanticImage = SemanticImage.SwiftlyProductImage),
        flag = FakeFlagViewState.productSaleCard,
        priceText = SemanticText.Raw("Price Text"),
        newPriceText = "New Price Text",
        productNameText = SemanticText.Raw("Product Description"),
        shouldDisplayMetadataPrice = true,
        shouldDisplayRegularPrice = true,
        aisleText = "Aisle Text",
        addButton = addButton,
        tapLogger = {},
        button = buttonOrStepperButton("NewPrice"),
        carouselSortTag = null,
        labelAndAction = null,
        badge = null,
        visibilityTrackerDetailState = FakeVisibilityTrackerViewState.fiftyPercentNotifyOnChange(
            detailViewId = "SwiftlyHProductCard - NewPrice"
        )
    )
    /**
     * copy keeps every other field, so the highlighted card shares its button and its visibility
     * tracker detailViewId with the plain card.
     */
    val newPriceDiscountHighlighted = newPriceDiscount.copy(
        ariaLabel = "New Price Highlighted",
        isInHighlightedPromo = true
    )

    val onPromo = SwiftlyHProductCardViewState.Loaded.Qualified(
        ariaLabel = "On Promo",
        image = SwiftlyImageSource.Semantic(semanticImage = SemanticImage.SwiftlyProductImage),
        flag = FakeFlagViewState.productSaleCard,
        priceText = SemanticText.Raw("Price Text"),
        promoText = "Promo Text",
        productNameText = SemanticText.Raw("Product Description"),
        shouldDisplayMetadataPrice = true,
        shouldDisplayRegularPrice = true,
        aisleText = "Aisle Text",
        addButton = addButton,
        tapLogger = {},
        button = buttonOrStepperButton("OnPromo"),
        carouselSortTag = null,
        labelAndAction = null,
        badge = null,
        visibilityTrackerDetailState = FakeVisibilityTrackerViewState.fiftyPercentNotifyOnChange(
            detailViewId = "SwiftlyHProductCard - PromoText"
        )
    )
    /**
     * Same as onPromo apart from ariaLabel and isInHighlightedPromo, including the detailViewId.
     */
    val onPromoHighlighted = onPromo.copy(
        ariaLabel = "On Promo Highlighted",
        isInHighlightedPromo = true
    )

    /**
     * Stacks a new price and a promo on one card by filling both newPriceText and promoText.
     */
    val stackedNewPrice = SwiftlyHProductCardViewState.Loaded.DiscountQualified(
        ariaLabel = "Stacked New Price",
        image = SwiftlyImageSource.Semantic(semanticImage = SemanticImage.SwiftlyProductImage),
        flag = FakeFlagViewState.productSaleCard,
        priceText = SemanticText.Raw("Price Text"),
        newPriceText = "New Price Text",
        promoText = "Promo Text",
        productNameText = SemanticText.Raw("Product Description"),
        shouldDisplayMetadataPrice = true,
        shouldDisplayRegularPrice = true,
        aisleText = "Aisle Text",
        addButton = addButton,
        tapLogger = {},
        button = buttonOrStepperButton("StackedNewPrice"),
        carouselSortTag = null,
        labelAndAction = null,
        badge = null,
        visibilityTrackerDetailState = FakeVisibilityTrackerViewState.fiftyPercentNotifyOnChange(
            detailViewId = "SwiftlyHProductCard - StackedNewPrice"
        )
    )
    /**
     * Shares button and detailViewId with stackedNewPrice through copy.
     */
    val stackedNewPriceHighlighted = stackedNewPrice.copy(
        ariaLabel = "Stacked New Price Highlighted",
        isInHighlightedPromo = true
    )

    /**
     * Simple has neither newPriceText nor promoText.
     */
    val regPrice = SwiftlyHProductCardViewState.Loaded.Simple(
        ariaLabel = "Reg Price",
        image = SwiftlyImageSource.Semantic(semanticImage = SemanticImage.SwiftlyProductImage),
        flag = FakeFlagViewState.productSaleCard,
        priceText = SemanticText.Raw("Price Text"),
        productNameText = SemanticText.Raw("Product Description"),
        shouldDisplayMetadataPrice = true,
        shouldDisplayRegularPrice = true,
        aisleText = "Aisle Text",
        addButton = addButton,
        tapLogger = {},
        button = buttonOrStepperButton("RegPrice"),
        carouselSortTag = null,
        labelAndAction = null,
        badge = null,
        visibilityTrackerDetailState = FakeVisibilityTrackerViewState.fiftyPercentNotifyOnChange(
            detailViewId = "SwiftlyHProductCard - RegPrice"
        )
    )

    val text = SwiftlyHProductCardViewState.Loaded.Text(
        ariaLabel = "Text",
        image = SwiftlyImageSource.Semantic(semanticImage = SemanticImage.SwiftlyProductImage),
        flag = FakeFlagViewState.productSaleCard,
        priceText = SemanticText.Raw("Price Text"),
        productNameText = SemanticText.Raw("Product Description"),
        shouldDisplayMetadataPrice = true,
        shouldDisplayRegularPrice = true,
        aisleText = "Aisle Text",
        addButton = addButton,
        tapLogger = {},
        button = buttonOrStepperButton("Text"),
        carouselSortTag = null,
        labelAndAction = null,
        badge = null,
        visibilityTrackerDetailState = FakeVisibilityTrackerViewState.fiftyPercentNotifyOnChange(
            detailViewId = "SwiftlyHProductCard - Text"
        )
    )

    /**
     * Skeleton takes only an ariaLabel. None of the loaded fields apply.
     */
    val skeleton = SwiftlyHProductCardViewState.Skeleton(
        ariaLabel = "Skeleton"
    )

    /**
     * Builds the tall primary add-to-cart button for a card. A tap prints ariaLabel to standard
     * output, so each card's tap can be told apart in the console.
     */
    private fun buttonOrStepperButton(
        ariaLabel: String
    ) =
        SwiftlyButtonOrStepperViewState.Button(
            button = SwiftlyButtonViewState(
                content = SwiftlyButtonContent.IconWithText(
                    icon = SwiftlyButtonIcon(
                        icon = SemanticIcon.AddToCart,
                        orientation = SwiftlyIconOrientation.Leading
                    ),
                    text = "Button Text"
                ),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall,
                isSkeleton = true,
                navToDetails = { println(ariaLabel) }
            )
        )

}
