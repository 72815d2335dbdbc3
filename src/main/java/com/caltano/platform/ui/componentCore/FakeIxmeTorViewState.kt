package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.asSemanticText
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage

/**
 * Fakes for [SwiftlyIxmeTorViewState]
 */
object FakeIxmeTorViewState {

    /**
     * Icon-only tertiary button with a no-op click, reused as the badgeState of every populated
     * fake below.
     */
    private val addButton = SwiftlyButtonViewState(
        content = SwiftlyButtonContent.Icon(
            SwiftlyButtonIcon(icon = SemanticIcon.Add, orientation = SwiftlyIconOrientation.Leading),
        ),
        style = SwiftlyButtonStyle.Tertiary,
        state = SwiftlyButtonState.Active,
        height = SwiftlyButtonHeight.Short,
        width = SwiftlyButtonWidth.Hug,
        isEnabled = true,
        clickLambda = {},
    )

    /**
     * This holds the Button variant of SwiftlyButtonOrStepperViewState: a tall primary button with
     * a leading add-to-cart icon and text. Width is not passed, so the constructor default
     * applies.
     */
    private val activeAddToCartSelectedStepper = SwiftlyButtonOrStepperViewState.Button(
        buttonViewState = SwiftlyButtonViewState(
            content = SwiftlyButtonContent.IconWithText(
                icon = SwiftlyButtonIcon(icon = SemanticIcon.AddToCart, orientation = SwiftlyIconOrientation.Leading),
                text = "Button Text",
            ),
            style = SwiftlyButtonStyle.Primary,
            state = SwiftlyButtonState.Active,
            height = SwiftlyButtonHeight.Tall,
            isEnabled = true,
            clickLambda = {},
        ),
    )

    /**
     * The price slot holds free SemanticText rather than a structured price style.
     */
    val textValue = SwiftlyIxmeTorViewState(
        productId = "Text",
        image = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        badgeState = addButton,
        flagState = FakeFlagViewState.n,
        brandText = "Brand Text",
        productNameText = "Product Name Text",
        priceViewState = SwiftlyIxmeTorPriceStyle.TextValue(text = "Text Text".asSemanticText()),
        aisleText = "Aisle Text",
        sponsoredText = "Sponsored Text",
        tapLambda = {},
        buttonOrStepperViewState = activeAddToCartSelectedStepper,
        isAdded = false,
    )

    /**
     * Placeholder state where every optional field is null. productNameText is the only text
     * given, and it is an empty string; isAdded is true, unlike the other fakes.
     */
    val skeleton = SwiftlyIxmeTorViewState(
        productId = "Skeleton",
        image = null,
        badgeState = null,
        flagState = null,
        brandText = null,
        productNameText = "",
        priceViewState = null,
        aisleText = null,
        sponsoredText = null,
        tapLambda = {},
        buttonOrStepperViewState = null,
        isAdded = true,
    )

    /**
     * DiscountQualified with isHighlighted false. The highlighted variant below copies this state
     * and replaces only the id and price style.
     */
    val stackedNewPrice = SwiftlyIxmeTorViewState(
        productId = "Stacked New Price",
        image = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        badgeState = addButton,
        flagState = FakeFlagViewState.n,
        brandText = "Brand Text",
        productNameText = "Product Name Text",
        priceViewState = SwiftlyIxmeTorPriceStyle.DiscountQualified(
            priceText = "Price Text",
            newPriceText = "New Price Text",
            qualificationText = "Promo Text",
            isHighlighted = false,
            validityText = "Validity Text",
        ),
        aisleText = "Aisle Text",
        sponsoredText = "Sponsored Text",
        tapLambda = {},
        buttonOrStepperViewState = activeAddToCartSelectedStepper,
        isAdded = false,
    )

    /**
     * copy keeps every other field of stackedNewPrice, so edits to that base also reach this fake.
     * Arguments are named, so validityText and isHighlighted can be listed in a different order.
     */
    val stackedNewPriceHighlighted = stackedNewPrice.copy(
        productId = "Stacked New Price Highlighted",
        priceViewState = SwiftlyIxmeTorPriceStyle.DiscountQualified(
            priceText = "Price Text",
            newPriceText = "New Price Text",
            qualificationText = "Promo Text",
            validityText = "Validity Text",
            isHighlighted = true,
        ),
    )

    /**
     * Same layout as stackedNewPrice, but the price slot uses the NewPrice style.
     */
    val newPrice = SwiftlyIxmeTorViewState(
        productId = "New Price",
        image = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        badgeState = addButton,
        flagState = FakeFlagViewState.n,
        brandText = "Brand Text",
        productNameText = "Product Name Text",
        priceViewState = SwiftlyIxmeTorPriceStyle.NewPrice(
            priceText = "Price Text",
            newPriceText = "New Price Text",
            qualificationText = "Qualification Text",
            isHighlighted = false,
            validityText = "Validity Text",
        ),
        aisleText = "Aisle Text",
        sponsoredText = "Sponsored Text",
        tapLambda = {},
        buttonOrStepperViewState = activeAddToCartSelectedStepper,
        isAdded = false,
    )

    /**
     * Copies newPrice with a new id and a highlighted NewPrice style; every other field is
     * inherited.
     */
    val newPriceHighlighted = newPrice.copy(
        productId = "New Price Highlighted",
        priceViewState = SwiftlyIxmeTorPriceStyle.NewPrice(
            priceText = "Price Text",
            newPriceText = "New Price Text",
            qualificationText = "Qualification Text",
            validityText = "Validity Text",
            isHighlighted = true,
        ),
    )

    /**
     * OnPromotion takes promotionText where the other discount styles take newPriceText.
     */
    val onPromo = SwiftlyIxmeTorViewState(
        productId = "On Promo",
        image = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        badgeState = addButton,
        flagState = FakeFlagViewState.n,
        brandText = "Brand Text",
        productNameText = "Product Name Text",
        priceViewState = SwiftlyIxmeTorPriceStyle.OnPromotion(
            priceText = "Price Text",
            promotionText = "Promo Text",
            qualificationText = "Qualification Text",
            isHighlighted = false,
            validityText = "Validity Text",
        ),
        aisleText = "Aisle Text",
        sponsoredText = "Sponsored Text",
        tapLambda = {},
        buttonOrStepperViewState = activeAddToCartSelectedStepper,
        isAdded = false,
    )

    val onPromoHighlighted = onPromo.copy(
        productId = "On Promo Highlighted",
        priceViewState = SwiftlyIxmeTorPriceStyle.OnPromotion(
            priceText = "Price Text",
            promotionText = "Promo Text",
            qualificationText = "Qualification Text",
            validityText = "Validity Text",
            isHighlighted = true,
        ),
    )

    /**
     * RegularPrice carries a single price string and no discount, qualification or validity
     * fields.
     */
    val regularPrice = SwiftlyIxmeTorViewState(
        productId = "Regular Price",
        image = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        badgeState = addButton,
        flagState = FakeFlagViewState.n,
        brandText = "Brand Text",
        productNameText = "Product Name Text",
        priceViewState = SwiftlyIxmeTorPriceStyle.RegularPrice(priceText = "Regular Price"),
        aisleText = "Aisle Text",
        sponsoredText = "Sponsored Text",
        tapLambda = {},
        buttonOrStepperViewState = activeAddToCartSelectedStepper,
        isAdded = false,
    )

    /**
     * The price slot is a StoreNotSelected style that holds button text instead of a price.
     */
    val storeNotSelected = SwiftlyIxmeTorViewState(
        productId = "Store Not Selected",
        image = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        badgeState = addButton,
        flagState = FakeFlagViewState.n,
        brandText = "Brand Text",
        productNameText = "Product Name Text",
        priceViewState = SwiftlyIxmeTorPriceStyle.StoreNotSelected(buttonText = "Store Not Selected".asSemanticText()),
        aisleText = "Aisle Text",
        sponsoredText = "Sponsored Text",
        tapLambda = {},
        buttonOrStepperViewState = activeAddToCartSelectedStepper,
        isAdded = false,
    )
}
