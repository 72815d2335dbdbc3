/*
 * Builds sample product card states: a skeleton that needs only an id, and Loaded samples covering
 * each PriceTemplate variant. There are also highlighted variants of NewPrice, StackedNewPrice and
 * OnPromo. Each highlighted variant is made with copy from its base sample, so it keeps every
 * other field and swaps only id and priceTemplate. Object members initialize in declaration order
 * on first access, so each base sample must be declared above its copy. The imports of Loaded and
 * PriceTemplate let the samples name these types without the SwiftlyVProductCardViewState prefix.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState.Loaded
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState.Loaded.PriceTemplate

/**
 * hasCoupons and isSponsored are true on every Loaded sample, including the copies, so none of
 * these samples covers a card without coupons or without sponsorship.
 */
object FakeVProductCardViewState {
    /**
     * The skeleton is built from an id alone, with no image, price, button or card action to
     * supply.
     */
    val skeleton = SwiftlyVProductCardViewState.Skeleton(
        id = "Skeleton",
    )

    /**
     * Most Loaded samples share the image, flag, button, title and no-op cardAction. They differ
     * mainly in id, priceTemplate and buttonOrStepper.
     */
    val regPrice = Loaded(
        id = "RegPrice",
        imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        flag = FakeFlagViewState.productSaleCard,
        addToListButton = FakeButtonViewState.addToCartViewState,
        buttonOrStepper = FakeButtonOrStepperViewState.buttonViewState,
        priceTemplate = PriceTemplate.RegPrice(regPriceSemanticText = SemanticText.Raw("Regular Price")),
        productTitleSemanticText = SemanticText.Raw("Product Title"),
        hasCoupons = true,
        isSponsored = true,
        cardAction = {},
    )

    /**
     * isHighlighted is left at its default here. The Highlighted sample below is the only difference
     * between the two.
     */
    val newPrice = Loaded(
        id = "NewPrice",
        imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        flag = FakeFlagViewState.productSaleCard,
        addToListButton = FakeButtonViewState.addToCartViewState,
        buttonOrStepper = FakeButtonOrStepperViewState.buttonViewState,
        priceTemplate = PriceTemplate.NewPrice(
            newPriceSemanticText = SemanticText.Raw("New Price"),
            regPriceSemanticText = SemanticText.Raw("Reg Price"),
        ),
        productTitleSemanticText = SemanticText.Raw("Product Title"),
        hasCoupons = true,
        isSponsored = true,
        cardAction = {},
    )

    /**
     * This reads newPrice, so newPrice must stay declared, and therefore initialized, earlier in
     * the object. The whole priceTemplate is rebuilt because copy replaces it as one value, so
     * both price texts are restated next to isHighlighted = true.
     */
    val newPriceHighlighted = newPrice.copy(
        id = "NewPriceHighlighted",
        priceTemplate = PriceTemplate.NewPrice(
            newPriceSemanticText = SemanticText.Raw("New Price"),
            regPriceSemanticText = SemanticText.Raw("Reg Price"),
            isHighlighted = true,
        ),
    )

    /**
     * StackedNewPrice is the only template here that takes a new price, a regular price and a
     * promo string together. NewPrice lacks the promo string, and OnPromo lacks the new price.
     */
    val stackedNewPrice = Loaded(
        id = "StackedNewPrice",
        imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        flag = FakeFlagViewState.productSaleCard,
        addToListButton = FakeButtonViewState.addToCartViewState,
        buttonOrStepper = FakeButtonOrStepperViewState.buttonViewState,
        priceTemplate = PriceTemplate.StackedNewPrice(
            newPriceSemanticText = SemanticText.Raw("New Price"),
            regPriceSemanticText = SemanticText.Raw("Reg Price"),
            promoStringSemanticText = SemanticText.Raw("Promo String"),
        ),
        productTitleSemanticText = SemanticText.Raw("Product Title"),
        hasCoupons = true,
        isSponsored = true,
        cardAction = {},
    )

    /**
     * This copies stackedNewPrice, so that sample must stay declared above. Only id and the
     * highlighted flag differ.
     */
    val stackedNewPriceHighlighted = stackedNewPrice.copy(
        id = "StackedNewPriceHighlighted",
        priceTemplate = PriceTemplate.StackedNewPrice(
            newPriceSemanticText = SemanticText.Raw("New Price"),
            regPriceSemanticText = SemanticText.Raw("Reg Price"),
            promoStringSemanticText = SemanticText.Raw("Promo String"),
            isHighlighted = true,
        ),
    )

    /**
     * This sample and visibility are the only ones built with stepperViewState for
     * buttonOrStepper. Every other Loaded sample passes buttonViewState.
     */
    val text = Loaded(
        id = "Text",
        imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        flag = FakeFlagViewState.productSaleCard,
        addToListButton = FakeButtonViewState.addToCartViewState,
        buttonOrStepper = FakeButtonOrStepperViewState.stepperViewState,
        priceTemplate = PriceTemplate.Text(textSemanticText = SemanticText.Raw("Text")),
        productTitleSemanticText = SemanticText.Raw("Product Title"),
        hasCoupons = true,
        isSponsored = true,
        cardAction = {},
    )

    /**
     * OnPromo pairs the regular price with a promo string and has no new price text, unlike the
     * NewPrice and StackedNewPrice templates.
     */
    val onPromo = Loaded(
        id = "OnPromo",
        imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        flag = FakeFlagViewState.productSaleCard,
        addToListButton = FakeButtonViewState.addToCartViewState,
        buttonOrStepper = FakeButtonOrStepperViewState.buttonViewState,
        priceTemplate = PriceTemplate.OnPromo(
            regPriceSemanticText = SemanticText.Raw("Reg Price"),
            promoStringSemanticText = SemanticText.Raw("Promo String"),
        ),
        productTitleSemanticText = SemanticText.Raw("Product Title"),
        hasCoupons = true,
        isSponsored = true,
        cardAction = {},
    )

    /**
     * This copies onPromo, so that sample must stay declared above. Only id and the
     * highlighted flag differ.
     */
    val onPromoHighlighted = onPromo.copy(
        id = "OnPromoHighlighted",
        priceTemplate = PriceTemplate.OnPromo(
            regPriceSemanticText = SemanticText.Raw("Reg Price"),
            promoStringSemanticText = SemanticText.Raw("Promo String"),
            isHighlighted = true,
        ),
    )

    /**
     * This is the only sample that sets visibilityTrackerViewState; the others leave it to the
     * constructor default. Traced through FakeVisibilityTrackerViewState, the tracker gets the id
     * "Fifty Percent SwiftlyVProductCard", a minimumVisibilityPercentage of 0.5 and
     * notifyOnlyWhenVisibilityChanges set to true. Its callback ignores both arguments. The title
     * and the price text both read "Visibility".
     */
    val visibility = Loaded(
        id = "Visibility",
        imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        flag = FakeFlagViewState.productSaleCard,
        addToListButton = FakeButtonViewState.addToCartViewState,
        buttonOrStepper = FakeButtonOrStepperViewState.stepperViewState,
        priceTemplate = PriceTemplate.Text(textSemanticText = SemanticText.Raw("Visibility")),
        productTitleSemanticText = SemanticText.Raw("Visibility"),
        hasCoupons = true,
        isSponsored = true,
        visibilityTrackerViewState = FakeVisibilityTrackerViewState.fiftyPercentNotifyOnChange("SwiftlyVProductCard"),
        cardAction = {},
    )
}
