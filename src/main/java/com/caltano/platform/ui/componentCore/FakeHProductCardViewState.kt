/*
 * Supplies sample horizontal product card states: one for each Loaded subtype used here (Discount,
 * Qualified, DiscountQualified, Simple, Text) and a Skeleton. The loaded samples share the private
 * addButton, the same flag, image and placeholder texts, and null divider, valid dates and current
 * price. They therefore differ mainly in which price or promo text fields their subtype takes.
 * Three of them get a highlighted twin made with copy that changes only the id and isHighlighted.
 * Each primary button comes from buttonOrStepperButton, whose click prints a per-sample label.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage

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
     * newPriceText is the field that sets Discount apart from Simple. The visibility tracker
     * detailViewId ends in NewPrice, and so does the label printed by the button.
     */
    val newPriceDiscount = SwiftlyHProductCardViewState.Loaded.Discount(
        id = "New Price",
        imageSource = SwiftlyImageSource.Semantic(semanticImage = SemanticImage.SwiftlyProductImage),
        flag = FakeFlagViewState.productSaleCard,
        priceSemanticText = SemanticText.Raw("Price Text"),
        newPriceText = "New Price Text",
        productDescriptionSemanticText = SemanticText.Raw("Product Description"),
        hasCoupons = true,
        isSponsored = true,
        aisleText = "Aisle Text",
        addToListButtonViewState = addButton,
        cardAction = {},
        buttonOrStepper = buttonOrStepperButton("NewPrice"),
        dividerViewState = null,
        validDatesText = null,
        currentPriceText = null,
        visibilityTrackerViewState = FakeVisibilityTrackerViewState.fiftyPercentNotifyOnChange(
            detailViewId = "SwiftlyHProductCard - NewPrice"
        )
    )
    /**
     * Only id and isHighlighted are given, so every other field comes from newPriceDiscount. That
     * includes its visibility tracker, so both samples report under the same detailViewId.
     */
    val newPriceDiscountHighlighted = newPriceDiscount.copy(
        id = "New Price Highlighted",
        isHighlighted = true
    )

    /**
     * Qualified takes promoText in place of newPriceText. In this sample the tracker detailViewId
     * ends in PromoText while the printed button label is OnPromo, so search for both when tracing
     * it in output.
     */
    val onPromo = SwiftlyHProductCardViewState.Loaded.Qualified(
        id = "On Promo",
        imageSource = SwiftlyImageSource.Semantic(semanticImage = SemanticImage.SwiftlyProductImage),
        flag = FakeFlagViewState.productSaleCard,
        priceSemanticText = SemanticText.Raw("Price Text"),
        promoText = "Promo Text",
        productDescriptionSemanticText = SemanticText.Raw("Product Description"),
        hasCoupons = true,
        isSponsored = true,
        aisleText = "Aisle Text",
        addToListButtonViewState = addButton,
        cardAction = {},
        buttonOrStepper = buttonOrStepperButton("OnPromo"),
        dividerViewState = null,
        validDatesText = null,
        currentPriceText = null,
        visibilityTrackerViewState = FakeVisibilityTrackerViewState.fiftyPercentNotifyOnChange(
            detailViewId = "SwiftlyHProductCard - PromoText"
        )
    )
    val onPromoHighlighted = onPromo.copy(
        id = "On Promo Highlighted",
        isHighlighted = true
    )

    /**
     * DiscountQualified carries both newPriceText and promoText, the two fields that separately
     * mark the Discount and Qualified samples above.
     */
    val stackedNewPrice = SwiftlyHProductCardViewState.Loaded.DiscountQualified(
        id = "Stacked New Price",
        imageSource = SwiftlyImageSource.Semantic(semanticImage = SemanticImage.SwiftlyProductImage),
        flag = FakeFlagViewState.productSaleCard,
        priceSemanticText = SemanticText.Raw("Price Text"),
        newPriceText = "New Price Text",
        promoText = "Promo Text",
        productDescriptionSemanticText = SemanticText.Raw("Product Description"),
        hasCoupons = true,
        isSponsored = true,
        aisleText = "Aisle Text",
        addToListButtonViewState = addButton,
        cardAction = {},
        buttonOrStepper = buttonOrStepperButton("StackedNewPrice"),
        dividerViewState = null,
        validDatesText = null,
        currentPriceText = null,
        visibilityTrackerViewState = FakeVisibilityTrackerViewState.fiftyPercentNotifyOnChange(
            detailViewId = "SwiftlyHProductCard - StackedNewPrice"
        )
    )
    val stackedNewPriceHighlighted = stackedNewPrice.copy(
        id = "Stacked New Price Highlighted",
        isHighlighted = true
    )

    /**
     * Simple takes neither newPriceText nor promoText, so priceSemanticText is its only price
     * field.
     */
    val regPrice = SwiftlyHProductCardViewState.Loaded.Simple(
        id = "Reg Price",
        imageSource = SwiftlyImageSource.Semantic(semanticImage = SemanticImage.SwiftlyProductImage),
        flag = FakeFlagViewState.productSaleCard,
        priceSemanticText = SemanticText.Raw("Price Text"),
        productDescriptionSemanticText = SemanticText.Raw("Product Description"),
        hasCoupons = true,
        isSponsored = true,
        aisleText = "Aisle Text",
        addToListButtonViewState = addButton,
        cardAction = {},
        buttonOrStepper = buttonOrStepperButton("RegPrice"),
        dividerViewState = null,
        validDatesText = null,
        currentPriceText = null,
        visibilityTrackerViewState = FakeVisibilityTrackerViewState.fiftyPercentNotifyOnChange(
            detailViewId = "SwiftlyHProductCard - RegPrice"
        )
    )

    /**
     * Text is passed the same arguments as Simple apart from its id and labels, so any difference
     * between them on screen comes from how the Text subtype is handled.
     */
    val text = SwiftlyHProductCardViewState.Loaded.Text(
        id = "Text",
        imageSource = SwiftlyImageSource.Semantic(semanticImage = SemanticImage.SwiftlyProductImage),
        flag = FakeFlagViewState.productSaleCard,
        priceSemanticText = SemanticText.Raw("Price Text"),
        productDescriptionSemanticText = SemanticText.Raw("Product Description"),
        hasCoupons = true,
        isSponsored = true,
        aisleText = "Aisle Text",
        addToListButtonViewState = addButton,
        cardAction = {},
        buttonOrStepper = buttonOrStepperButton("Text"),
        dividerViewState = null,
        validDatesText = null,
        currentPriceText = null,
        visibilityTrackerViewState = FakeVisibilityTrackerViewState.fiftyPercentNotifyOnChange(
            detailViewId = "SwiftlyHProductCard - Text"
        )
    )

    /**
     * Takes only an id; none of the loaded fields are set.
     */
    val skeleton = SwiftlyHProductCardViewState.Skeleton(
        id = "Skeleton"
    )

    /**
     * Wraps a tall, primary, icon-with-text button in the Button case of
     * SwiftlyButtonOrStepperViewState. ariaLabel is not placed in the button content. It is
     * captured by onClick and printed, so a tap on a sample writes that sample's own label to
     * standard output. A new button state is built on each call.
     */
    private fun buttonOrStepperButton(
        ariaLabel: String
    ) =
        SwiftlyButtonOrStepperViewState.Button(
            viewState = SwiftlyButtonViewState(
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
                isEnabled = true,
                onClick = { println(ariaLabel) }
            )
        )

}
