package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState.Loaded
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState.Loaded.PriceTemplate

object FakeVProductCardViewState {
    val skeleton = SwiftlyVProductCardViewState.Skeleton(
        testTag = "Skeleton",
    )

    /**
     * Most Loaded samples share the image, flag, button, title and no-op onClick. They differ
     * mainly in testTag, priceTemplate and buttonOrStepper.
     */
    val regPrice = Loaded(
        testTag = "RegPrice",
        image = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        flag = FakeFlagViewState.productSaleCard,
        button = FakeButtonViewState.addToCart,
        buttonOrStepper = FakeButtonOrStepperViewState.buttonViewState,
        priceTemplate = PriceTemplate.RegPrice(regPrice = SemanticText.Raw("Regular Price")),
        title = SemanticText.Raw("Product Title"),
        enabled = true,
        carouselFriendly = true,
        onClick = {},
    )

    /**
     * highlighted is left at its default here. The Highlighted sample below is the only difference
     * between the two.
     */
    val newPrice = Loaded(
        testTag = "NewPrice",
        image = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        flag = FakeFlagViewState.productSaleCard,
        button = FakeButtonViewState.addToCart,
        buttonOrStepper = FakeButtonOrStepperViewState.buttonViewState,
        priceTemplate = PriceTemplate.NewPrice(
            newPrice = SemanticText.Raw("New Price"),
            wasPrice = SemanticText.Raw("Reg Price"),
        ),
        title = SemanticText.Raw("Product Title"),
        enabled = true,
        carouselFriendly = true,
        onClick = {},
    )

    /**
     * copy keeps every other field of newPrice, so edits to newPrice carry over to this sample.
     * newPrice must stay declared above, because object properties initialize in declaration
     * order.
     */
    val newPriceHighlighted = newPrice.copy(
        testTag = "NewPriceHighlighted",
        priceTemplate = PriceTemplate.NewPrice(
            newPrice = SemanticText.Raw("New Price"),
            wasPrice = SemanticText.Raw("Reg Price"),
            highlighted = true,
        ),
    )

    val stackedNewPrice = Loaded(
        testTag = "StackedNewPrice",
        image = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        flag = FakeFlagViewState.productSaleCard,
        button = FakeButtonViewState.addToCart,
        buttonOrStepper = FakeButtonOrStepperViewState.buttonViewState,
        priceTemplate = PriceTemplate.StackedNewPrice(
            newPrice = SemanticText.Raw("New Price"),
            wasPrice = SemanticText.Raw("Reg Price"),
            promoString = SemanticText.Raw("Promo String"),
        ),
        title = SemanticText.Raw("Product Title"),
        enabled = true,
        carouselFriendly = true,
        onClick = {},
    )

    /**
     * This copies stackedNewPrice, so that sample must stay declared above. Only testTag and the
     * highlighted flag differ.
     */
    val stackedNewPriceHighlighted = stackedNewPrice.copy(
        testTag = "StackedNewPriceHighlighted",
        priceTemplate = PriceTemplate.StackedNewPrice(
            newPrice = SemanticText.Raw("New Price"),
            wasPrice = SemanticText.Raw("Reg Price"),
            promoString = SemanticText.Raw("Promo String"),
            highlighted = true,
        ),
    )

    /**
     * Text and Visibility use the stepper variant of buttonOrStepper, and the other samples use
     * the button variant.
     */
    val text = Loaded(
        testTag = "Text",
        image = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        flag = FakeFlagViewState.productSaleCard,
        button = FakeButtonViewState.addToCart,
        buttonOrStepper = FakeButtonOrStepperViewState.stepperViewState,
        priceTemplate = PriceTemplate.Text(text = SemanticText.Raw("Text")),
        title = SemanticText.Raw("Product Title"),
        enabled = true,
        carouselFriendly = true,
        onClick = {},
    )

    val onPromo = Loaded(
        testTag = "OnPromo",
        image = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        flag = FakeFlagViewState.productSaleCard,
        button = FakeButtonViewState.addToCart,
        buttonOrStepper = FakeButtonOrStepperViewState.buttonViewState,
        priceTemplate = PriceTemplate.OnPromo(
            regPrice = SemanticText.Raw("Reg Price"),
            promoString = SemanticText.Raw("Promo String"),
        ),
        title = SemanticText.Raw("Product Title"),
        enabled = true,
        carouselFriendly = true,
        onClick = {},
    )

    /**
     * This copies onPromo, so that sample must stay declared above. Only testTag and the
     * highlighted flag differ.
     */
    val onPromoHighlighted = onPromo.copy(
        testTag = "OnPromoHighlighted",
        priceTemplate = PriceTemplate.OnPromo(
            regPrice = SemanticText.Raw("Reg Price"),
            promoString = SemanticText.Raw("Promo String"),
            highlighted = true,
        ),
    )

    /**
     * The id "SwiftlyVProductCard" gives the tracker the testTag "Fifty Percent
     * SwiftlyVProductCard", which sets it apart from trackers built with other ids.
     */
    val visibility = Loaded(
        testTag = "Visibility",
        image = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        flag = FakeFlagViewState.productSaleCard,
        button = FakeButtonViewState.addToCart,
        buttonOrStepper = FakeButtonOrStepperViewState.stepperViewState,
        priceTemplate = PriceTemplate.Text(text = SemanticText.Raw("Visibility")),
        title = SemanticText.Raw("Visibility"),
        enabled = true,
        carouselFriendly = true,
        visibilityTracker = FakeVisibilityTrackerViewState.fiftyPercentNotifyOnChange("SwiftlyVProductCard"),
        onClick = {},
    )
}
