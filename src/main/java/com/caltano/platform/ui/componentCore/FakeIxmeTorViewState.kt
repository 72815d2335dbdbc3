/*
 * Provides ready-made SwiftlyIxmeTorViewState values, one for each price style plus a skeleton,
 * filled with placeholder text and no-op callbacks. Two private button states are built once and
 * shared by reference across every populated fake. The three highlighted variants come from copy
 * on their base value and replace only id and priceViewState. Any other change to a base value
 * therefore carries over to its highlighted twin. Each fake has its own id string.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.asSemanticText
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage

/**
 * Fakes for [SwiftlyIxmeTorViewState]
 */
object FakeIxmeTorViewState {

    /**
     * Icon-only tertiary button with a no-op click, reused as the addToListButtonViewState of
     * every populated fake below.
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
        onClick = {},
    )

    /**
     * Primary, tall, active button with a leading add-to-cart icon and text, wrapped in the Button
     * case of SwiftlyButtonOrStepperViewState. Width is not passed, so it takes the constructor
     * default, unlike addButton, which uses Hug. Every populated fake uses it as buttonOrStepper;
     * only skeleton passes null.
     */
    private val activeAddToCartSelectedStepper = SwiftlyButtonOrStepperViewState.Button(
        viewState = SwiftlyButtonViewState(
            content = SwiftlyButtonContent.IconWithText(
                icon = SwiftlyButtonIcon(icon = SemanticIcon.AddToCart, orientation = SwiftlyIconOrientation.Leading),
                text = "Button Text",
            ),
            style = SwiftlyButtonStyle.Primary,
            state = SwiftlyButtonState.Active,
            height = SwiftlyButtonHeight.Tall,
            isEnabled = true,
            onClick = {},
        ),
    )

    /**
     * The price is given through the TextValue style, which takes one SemanticText built from a
     * plain string by asSemanticText instead of separate price fields. Every other field matches
     * the populated fakes below.
     */
    val textValue = SwiftlyIxmeTorViewState(
        id = "Text",
        imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        addToListButtonViewState = addButton,
        flagViewState = FakeFlagViewState.productSaleCore,
        brandText = "Brand Text",
        productNameText = "Product Name Text",
        priceViewState = SwiftlyIxmeTorPriceStyle.TextValue(semanticText = "Text Text".asSemanticText()),
        aisleText = "Aisle Text",
        sponsoredText = "Sponsored Text",
        onSelectAStoreClick = {},
        buttonOrStepper = activeAddToCartSelectedStepper,
        isSkeleton = false,
    )

    /**
     * Placeholder state where every optional field is null. productNameText is the only text
     * given, and it is an empty string; isSkeleton is true, unlike the other fakes.
     */
    val skeleton = SwiftlyIxmeTorViewState(
        id = "Skeleton",
        imageSource = null,
        addToListButtonViewState = null,
        flagViewState = null,
        brandText = null,
        productNameText = "",
        priceViewState = null,
        aisleText = null,
        sponsoredText = null,
        onSelectAStoreClick = {},
        buttonOrStepper = null,
        isSkeleton = true,
    )

    /**
     * DiscountQualified price style with original price, new price, promo and validity texts, and
     * isHighlighted false; stackedNewPriceHighlighted is derived from this value.
     */
    val stackedNewPrice = SwiftlyIxmeTorViewState(
        id = "Stacked New Price",
        imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        addToListButtonViewState = addButton,
        flagViewState = FakeFlagViewState.productSaleCore,
        brandText = "Brand Text",
        productNameText = "Product Name Text",
        priceViewState = SwiftlyIxmeTorPriceStyle.DiscountQualified(
            priceText = "Price Text",
            newPriceText = "New Price Text",
            promoText = "Promo Text",
            isHighlighted = false,
            validityText = "Validity Text",
        ),
        aisleText = "Aisle Text",
        sponsoredText = "Sponsored Text",
        onSelectAStoreClick = {},
        buttonOrStepper = activeAddToCartSelectedStepper,
        isSkeleton = false,
    )

    /**
     * Shallow data-class copy of stackedNewPrice in which only id and priceViewState change. The
     * new DiscountQualified repeats the same texts with isHighlighted set to true. The arguments
     * are named, so listing them in a different order from the base has no effect.
     */
    val stackedNewPriceHighlighted = stackedNewPrice.copy(
        id = "Stacked New Price Highlighted",
        priceViewState = SwiftlyIxmeTorPriceStyle.DiscountQualified(
            priceText = "Price Text",
            newPriceText = "New Price Text",
            promoText = "Promo Text",
            validityText = "Validity Text",
            isHighlighted = true,
        ),
    )

    /**
     * The NewPrice style carries qualificationText where DiscountQualified carries promoText;
     * newPriceHighlighted is derived from this value.
     */
    val newPrice = SwiftlyIxmeTorViewState(
        id = "New Price",
        imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        addToListButtonViewState = addButton,
        flagViewState = FakeFlagViewState.productSaleCore,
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
        onSelectAStoreClick = {},
        buttonOrStepper = activeAddToCartSelectedStepper,
        isSkeleton = false,
    )

    /**
     * Uses the same texts as the NewPrice style of newPrice, with isHighlighted true. All other
     * fields, including the shared button states, come from newPrice through copy.
     */
    val newPriceHighlighted = newPrice.copy(
        id = "New Price Highlighted",
        priceViewState = SwiftlyIxmeTorPriceStyle.NewPrice(
            priceText = "Price Text",
            newPriceText = "New Price Text",
            qualificationText = "Qualification Text",
            validityText = "Validity Text",
            isHighlighted = true,
        ),
    )

    /**
     * OnPromotion takes promoText in place of newPriceText.
     */
    val onPromo = SwiftlyIxmeTorViewState(
        id = "On Promo",
        imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        addToListButtonViewState = addButton,
        flagViewState = FakeFlagViewState.productSaleCore,
        brandText = "Brand Text",
        productNameText = "Product Name Text",
        priceViewState = SwiftlyIxmeTorPriceStyle.OnPromotion(
            priceText = "Price Text",
            promoText = "Promo Text",
            qualificationText = "Qualification Text",
            isHighlighted = false,
            validityText = "Validity Text",
        ),
        aisleText = "Aisle Text",
        sponsoredText = "Sponsored Text",
        onSelectAStoreClick = {},
        buttonOrStepper = activeAddToCartSelectedStepper,
        isSkeleton = false,
    )

    /**
     * Copy of onPromo that differs only in id and in an OnPromotion price with isHighlighted true.
     */
    val onPromoHighlighted = onPromo.copy(
        id = "On Promo Highlighted",
        priceViewState = SwiftlyIxmeTorPriceStyle.OnPromotion(
            priceText = "Price Text",
            promoText = "Promo Text",
            qualificationText = "Qualification Text",
            validityText = "Validity Text",
            isHighlighted = true,
        ),
    )

    /**
     * RegularPrice takes a single priceText, so this fake has no new price, promo, qualification
     * or validity text and no highlight flag.
     */
    val regularPrice = SwiftlyIxmeTorViewState(
        id = "Regular Price",
        imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        addToListButtonViewState = addButton,
        flagViewState = FakeFlagViewState.productSaleCore,
        brandText = "Brand Text",
        productNameText = "Product Name Text",
        priceViewState = SwiftlyIxmeTorPriceStyle.RegularPrice(priceText = "Regular Price"),
        aisleText = "Aisle Text",
        sponsoredText = "Sponsored Text",
        onSelectAStoreClick = {},
        buttonOrStepper = activeAddToCartSelectedStepper,
        isSkeleton = false,
    )

    /**
     * The StoreNotSelected style wraps a SemanticText made by asSemanticText, as TextValue does.
     * onSelectAStoreClick is a no-op here, as in every other fake.
     */
    val storeNotSelected = SwiftlyIxmeTorViewState(
        id = "Store Not Selected",
        imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        addToListButtonViewState = addButton,
        flagViewState = FakeFlagViewState.productSaleCore,
        brandText = "Brand Text",
        productNameText = "Product Name Text",
        priceViewState = SwiftlyIxmeTorPriceStyle.StoreNotSelected(semanticText = "Store Not Selected".asSemanticText()),
        aisleText = "Aisle Text",
        sponsoredText = "Sponsored Text",
        onSelectAStoreClick = {},
        buttonOrStepper = activeAddToCartSelectedStepper,
        isSkeleton = false,
    )
}
