/*
 * Turns a Product into a loaded horizontal product card view state, choosing one of five card
 * variants from its pricing. toHProductCard first builds the parts that every variant shares: the
 * visibility tracker, image, flag, title, aisle text, add-to-list button, cart button or stepper,
 * and the coupon flag. It then switches on Pricing. Errors and the Unavailable template give a
 * Text card, while RegPrice, NewPrice, StackedNewPrice and OnPromo give Simple, Discount,
 * DiscountQualified and Qualified cards. Settings come from the provider's products and shopping
 * list configuration, and showActualPrice controls both the current price label and the promotion
 * dates.
 */
package com.caltano.platform.feature.products.presentation.util

import com.caltano.platform.feature.core.products.model.Pricing
import com.caltano.platform.feature.core.products.model.PricingError
import com.caltano.platform.feature.core.products.model.PricingTemplate
import com.caltano.platform.feature.core.products.model.Product
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.SemanticText.Raw
import com.caltano.platform.resources.SemanticText.Res
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.resources.rawValue
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyVisibilityTrackerViewState

/**
 * Every branch sets isSponsored to false and reuses the same shared values, so a change to a
 * shared part reaches all five variants. For example, Pricing.Data with template NewPrice and
 * showActualPrice false gives a Discount card with null validDatesText and a null
 * currentPriceText.
 */
fun Product.toHProductCard(
    stringProvider: SwiftlyStringProvider,
    appConfigurationProvider: AppConfigurationProvider,
    isInCart: Boolean,
    cartItemId: String?,
    isInList: Boolean,
    addToListAction: () -> Unit,
    addToCartAction: () -> Unit,
    cardAction: (String) -> Unit,
    quantityIncreaseAction: (String) -> Unit,
    quantityDecreaseAction: (String) -> Unit,
    dividerState: SwiftlyDividerViewState?,
    showActualPrice: Boolean,
    onVisibilityChanged: (String, Boolean) -> Unit,
): SwiftlyHProductCardViewState.Loaded {
    // A single tracker keyed by the product id is built once and passed to every variant.
    val visibilityTracking = SwiftlyVisibilityTrackerViewState(
        id = id,
        onVisibilityChanged = onVisibilityChanged
    )
    // The provider is cast to AppConfigurationProviderImpl to reach productsConfiguration and
    // shoppingListConfiguration, so any other AppConfigurationProvider implementation makes this
    // call throw ClassCastException.
    val impl = appConfigurationProvider as AppConfigurationProviderImpl
    val productsConfiguration = impl.productsConfiguration
    val shouldFigureCoupons = productsConfiguration.qualifyingCouponsEnabled
    // Copying the property into a local val lets the when below smart cast it to Pricing.Error or
    // Pricing.Data and read error or data.
    val pricing = pricing
    val imageSourceState = SwiftlyImageSource.Remote(primaryImage)
    val flag = flag
    // The flag uses the product card corner radius together with the icon configuration from the
    // products settings.
    val flagState = flag.mapToFlagViewState(
        configuration = SwiftlyFlagRadiusConfiguration.ProductCard,
        iconConfiguration = productsConfiguration.flagIconConfiguration
    )
    // The coupon badge needs both the configuration switch and coupons on the product; with
    // qualifyingCouponsEnabled false it is false even when hasCoupons is true.
    val isQualified = shouldFigureCoupons && hasCoupons
    val productTitle = mapToProductTitle()
    // A null decorator result gives null aisle text; otherwise its raw string goes to every
    // variant.
    val decoratorText = mapToProductAisleDecoratorText(stringProvider)?.rawValue()
    val isShoppingListEnabled = impl.shoppingListConfiguration.isShoppingListEnabled
    // The button state depends on whether shopping lists are enabled and whether the product is
    // already in a list, and is identical across variants.
    val addToListStateLoaded = addToListButtonViewState(isShoppingListEnabled, isInList, addToListAction)
    // The cart control is computed once from isInCart, cartItemId and the product id, together
    // with the add and quantity callbacks, and is shared by every variant.
    val quantityAction = hCardButtonOrStepper(
        stringProvider,
        isInCart,
        cartItemId,
        id,
        addToCartAction,
        quantityIncreaseAction,
        quantityDecreaseAction
    )
    // Only the Discount, DiscountQualified and Qualified cards take this highlight flag; the
    // Simple and Text cards have no such argument.
    val productPriceHighlighted = productsConfiguration.productPriceHighlightedEnabled

    // This when is an expression with no else, so a new Pricing subtype or PricingTemplate value fails
    // to compile until a card variant is chosen for it.
    return when (pricing) {
        is Pricing.Error -> {
            SwiftlyHProductCardViewState.Loaded.Text(
                id = id,
                imageSource = imageSourceState,
                flag = flagState,
                priceSemanticText = when (pricing.error) {
                    PricingError.DisabledPricing -> Res(Strings.product_card_price_off)
                    // With no store selected, the select-a-store prompt appears only when product
                    // pricing is enabled; otherwise the card shows the same price-off text as
                    // DisabledPricing.
                    PricingError.StoreNotSelected -> if (productsConfiguration.productPricingEnabled) {
                        Res(Strings.product_card_select_a_store_label)
                    } else {
                        Res(Strings.product_card_price_off)
                    }

                    PricingError.UnavailableAtStore -> Res(Strings.products_unavailable_at_store_label)
                    PricingError.Unavailable -> Res(Strings.products_price_unavailable_label)
                },
                productDescriptionSemanticText = productTitle,
                hasCoupons = isQualified,
                isSponsored = false,
                aisleText = decoratorText,
                addToListButtonViewState = addToListStateLoaded,
                cardAction = cardAction,
                buttonOrStepper = quantityAction,
                dividerViewState = dividerState,
                visibilityTrackerViewState = visibilityTracking
            )
        }

        is Pricing.Data -> {
            val pricingData = pricing.data
            // takeIf applies to the whole safe-call result, so validDatesText is null whenever
            // showActualPrice is false or there is no promotion. Only the Discount,
            // DiscountQualified and Qualified cards use it.
            val validityInfo = pricingData.promotion?.validityInfo.takeIf { showActualPrice }
            when (pricingData.template) {
                // An unavailable price shows the price unavailable text, as for
                // PricingError.Unavailable.
                PricingTemplate.Unavailable -> {
                    SwiftlyHProductCardViewState.Loaded.Text(
                        id = id,
                        imageSource = imageSourceState,
                        flag = flagState,
                        priceSemanticText = Res(Strings.products_price_unavailable_label),
                        productDescriptionSemanticText = productTitle,
                        hasCoupons = isQualified,
                        isSponsored = false,
                        aisleText = decoratorText,
                        addToListButtonViewState = addToListStateLoaded,
                        cardAction = cardAction,
                        buttonOrStepper = quantityAction,
                        dividerViewState = dividerState,
                        visibilityTrackerViewState = visibilityTracking
                    )
                }

                // A regular price shows pricingData.price as raw text, with no promotion text,
                // dates or highlight.
                PricingTemplate.RegPrice -> {
                    SwiftlyHProductCardViewState.Loaded.Simple(
                        id = id,
                        imageSource = imageSourceState,
                        flag = flagState,
                        priceSemanticText = Raw(pricingData.price),
                        productDescriptionSemanticText = productTitle,
                        hasCoupons = isQualified,
                        isSponsored = false,
                        aisleText = decoratorText,
                        addToListButtonViewState = addToListStateLoaded,
                        cardAction = cardAction,
                        buttonOrStepper = quantityAction,
                        dividerViewState = dividerState,
                        currentPriceText = currentPriceText(showActualPrice, stringProvider),
                        visibilityTrackerViewState = visibilityTracking
                    )
                }

                // The promotion's promo text is used as the new price and falls back to an empty
                // string when there is no promotion.
                PricingTemplate.NewPrice -> {
                    SwiftlyHProductCardViewState.Loaded.Discount(
                        id = id,
                        imageSource = imageSourceState,
                        flag = flagState,
                        priceSemanticText = Raw(pricingData.price),
                        newPriceText = pricingData.promotion?.promo.orEmpty(),
                        productDescriptionSemanticText = productTitle,
                        hasCoupons = isQualified,
                        isSponsored = false,
                        aisleText = decoratorText,
                        addToListButtonViewState = addToListStateLoaded,
                        cardAction = cardAction,
                        buttonOrStepper = quantityAction,
                        dividerViewState = dividerState,
                        validDatesText = validityInfo,
                        currentPriceText = currentPriceText(showActualPrice, stringProvider),
                        visibilityTrackerViewState = visibilityTracking,
                        isHighlighted = productPriceHighlighted
                    )
                }

                PricingTemplate.StackedNewPrice -> {
                    // Here pricingData.price is the original price, while the Discount branch shows
                    // the same text as the discounted price.
                    SwiftlyHProductCardViewState.Loaded.DiscountQualified(
                        id = id,
                        imageSource = imageSourceState,
                        flag = flagState,
                        priceSemanticText = Raw(pricingData.price),
                        newPriceText = pricingData.promotion?.promo.orEmpty(),
                        promoText = pricingData.promotion?.stackedPromoText.orEmpty(),
                        productDescriptionSemanticText = productTitle,
                        hasCoupons = isQualified,
                        isSponsored = false,
                        aisleText = decoratorText,
                        addToListButtonViewState = addToListStateLoaded,
                        cardAction = cardAction,
                        buttonOrStepper = quantityAction,
                        dividerViewState = dividerState,
                        validDatesText = validityInfo,
                        currentPriceText = currentPriceText(showActualPrice, stringProvider),
                        visibilityTrackerViewState = visibilityTracking,
                        isHighlighted = productPriceHighlighted
                    )
                }

                // Unlike the two discount branches, promoText is passed through unchanged here, so
                // a missing promotion leaves it null rather than empty.
                PricingTemplate.OnPromo -> {
                    SwiftlyHProductCardViewState.Loaded.Qualified(
                        id = id,
                        imageSource = imageSourceState,
                        flag = flagState,
                        priceSemanticText = Raw(pricingData.price),
                        promoText = pricingData.promotion?.promo,
                        productDescriptionSemanticText = productTitle,
                        hasCoupons = isQualified,
                        isSponsored = false,
                        aisleText = decoratorText,
                        addToListButtonViewState = addToListStateLoaded,
                        cardAction = cardAction,
                        buttonOrStepper = quantityAction,
                        dividerViewState = dividerState,
                        validDatesText = validityInfo,
                        currentPriceText = currentPriceText(showActualPrice, stringProvider),
                        visibilityTrackerViewState = visibilityTracking,
                        isHighlighted = productPriceHighlighted
                    )
                }
            }
        }
    }
}

/**
 * Gives the actual price label when showActualPrice is true and null otherwise. Only the Simple,
 * Discount, DiscountQualified and Qualified cards receive it.
 */
private fun currentPriceText(showActualPrice: Boolean, stringProvider: SwiftlyStringProvider) = when {
    // The string provider is cast to AndroidSwiftlyStringProvider to resolve the label, so any
    // other SwiftlyStringProvider makes this throw ClassCastException when showActualPrice is
    // true.
    showActualPrice -> (stringProvider as AndroidSwiftlyStringProvider).string(Strings.product_card_actual_price_label)
    else -> null
}

/**
 * Delegates to the overload that takes aisle and department explicitly, passing this product's own
 * values.
 */
fun Product.mapToProductAisleDecoratorText(stringProvider: SwiftlyStringProvider): SemanticText.Raw? {
    return mapToProductAisleDecoratorText(stringProvider, aisle, department)
}
