package com.caltano.platform.feature.products.presentation.util

import app.state.reducers3.AddToListTapAction
import app.state.reducers3.ProductDeferredCall
import app.state.reducers3.ProductStringCallback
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
 * Builds the loaded horizontal product card. Shared parts are computed once up front, then the
 * pricing picks the variant: errors and loading give a text card, and price data gives the variant
 * for its type.
 */
fun Product.toHProductCard(
    stringProvider: SwiftlyStringProvider,
    appConfigurationProvider: AppConfigurationProvider,
    isInCart: Boolean,
    cartItemId: String?,
    isInList: Boolean,
    addToListAction: AddToListTapAction,
    cardAction: ProductStringCallback,
    addToCartAction: ProductDeferredCall,
    quantityIncreaseAction: (String) -> Unit,
    quantityDecreaseAction: (String) -> Unit,
    dividerState: SwiftlyDividerViewState?,
    showActualPrice: Boolean,
    onVisibilityChanged: (Float, Float) -> Unit,
): SwiftlyHProductCardViewState.Loaded {
    val visibilityTracking = SwiftlyVisibilityTrackerViewState(
        productId = productId,
        visibilityCallback = onVisibilityChanged
    )
    // The provider must be an AppConfigurationProviderImpl. Any other implementation makes this
    // cast throw ClassCastException before any state is built.
    val impl = appConfigurationProvider as AppConfigurationProviderImpl
    val productsConfiguration = impl.productsConfiguration
    val shouldFigureCoupons = productsConfiguration.qualifyingCouponsEnabled
    // Copied into a local val so the when below has a stable value to smart-cast to Pricing.Error
    // or Pricing.Data.
    val pricing = pricing
    val imageSourceState = SwiftlyImageSource.Remote(url = primaryImage)
    val flag = flag
    val flagState = flag.mapToFlagViewState(
        configuration = SwiftlyFlagRadiusConfiguration.ProductCard,
        iconConfiguration = productsConfiguration.flagIconConfiguration
    )
    // The card is marked qualified only when qualifying coupons are enabled in config and the
    // product has coupons.
    val isQualified = shouldFigureCoupons && hasCoupons
    val productTitle = mapToProductTitle()
    val decoratorText = mapToProductAisleDecoratorText(stringProvider)?.rawValue()
    val isShoppingListEnabled = impl.shoppingListConfiguration.isShoppingListEnabled
    val addToListStateLoaded = isShoppingListEnabled.addToListButtonViewState(
        isProductInShoppingList = isInList,
        addToListTapAction = addToListAction
    )
    // Built once and passed unchanged to every card variant, with the same cart state and quantity
    // callbacks.
    val quantityAction = hCardButtonOrStepper(
        stringProvider = stringProvider,
        isInCart = isInCart,
        cartItemId = cartItemId,
        productId = productId,
        deferredAddToCartCall = addToCartAction,
        quantityChangeCallback = quantityIncreaseAction,
        quantityDecreaseAction = quantityDecreaseAction
    )
    // Read once here but passed only to the Discount, DiscountQualified and Qualified variants;
    // text and Simple cards take no highlight flag.
    val productPriceHighlighted = productsConfiguration.productPriceHighlightedEnabled

    // This when is an expression with no else, so a new Pricing subtype or PricingTemplate value fails
    // to compile until a card variant is chosen for it.
    return when (pricing) {
        is Pricing.Error -> {
            SwiftlyHProductCardViewState.Loaded.Text(
                productId = productId,
                imageSourceState = imageSourceState,
                flagState = flagState,
                text = when (pricing.error) {
                    PricingError.DisabledPricing -> Res(Strings.product_card_price_off)
                    // A missing store id asks the user to pick a store only when product pricing
                    // is enabled; otherwise it shows the same text as a service error.
                    PricingError.StoreNotSelected -> if (productsConfiguration.productPricingEnabled) {
                        Res(Strings.product_card_select_a_store_label)
                    } else {
                        Res(Strings.product_card_price_off)
                    }

                    PricingError.UnavailableAtStore -> Res(Strings.products_unavailable_at_store_label)
                    PricingError.Unavailable -> Res(Strings.products_price_unavailable_label)
                },
                title = productTitle,
                isQualified = isQualified,
                isLoading = false,
                productDecoratorMessage = decoratorText,
                shoppingListViewState = addToListStateLoaded,
                viewProductDetailsAction = cardAction,
                buttonOrStepper = quantityAction,
                dividerState = dividerState,
                visibilityTracking = visibilityTracking
            )
        }

        is Pricing.Data -> {
            val pricingData = pricing.data
            // Validity info is kept only when showActualPrice is set, and is null when there are
            // no promotion details.
            val validityInfo = pricingData.promotion?.validityInfo.takeIf { showActualPrice }
            when (pricingData.template) {
                // An unavailable price shows the price unavailable text, as for
                // PricingError.Unavailable, and isLoading stays false like every other branch.
                PricingTemplate.Unavailable -> {
                    SwiftlyHProductCardViewState.Loaded.Text(
                        productId = productId,
                        imageSourceState = imageSourceState,
                        flagState = flagState,
                        text = Res(Strings.products_price_unavailable_label),
                        title = productTitle,
                        isQualified = isQualified,
                        isLoading = false,
                        productDecoratorMessage = decoratorText,
                        shoppingListViewState = addToListStateLoaded,
                        viewProductDetailsAction = cardAction,
                        buttonOrStepper = quantityAction,
                        dividerState = dividerState,
                        visibilityTracking = visibilityTracking
                    )
                }

                PricingTemplate.RegPrice -> {
                    SwiftlyHProductCardViewState.Loaded.Simple(
                        productId = productId,
                        imageSourceState = imageSourceState,
                        flagState = flagState,
                        text = Raw(pricingData.price),
                        title = productTitle,
                        isQualified = isQualified,
                        isLoading = false,
                        productDecoratorMessage = decoratorText,
                        shoppingListViewState = addToListStateLoaded,
                        viewProductDetailsAction = cardAction,
                        buttonOrStepper = quantityAction,
                        dividerState = dividerState,
                        actualPriceText = currentPriceText(showActualPrice, stringProvider),
                        visibilityTracking = visibilityTracking
                    )
                }

                PricingTemplate.NewPrice -> {
                    // A missing promotion gives an empty promo here, whereas the Qualified branch
                    // passes a null finalPromoPrice instead.
                    SwiftlyHProductCardViewState.Loaded.Discount(
                        productId = productId,
                        imageSourceState = imageSourceState,
                        flagState = flagState,
                        discountPrice = Raw(pricingData.price),
                        promo = pricingData.promotion?.promo.orEmpty(),
                        title = productTitle,
                        isQualified = isQualified,
                        isLoading = false,
                        productDecoratorMessage = decoratorText,
                        shoppingListViewState = addToListStateLoaded,
                        viewProductDetailsAction = cardAction,
                        buttonOrStepper = quantityAction,
                        dividerState = dividerState,
                        actualDiscountPriceValidityInfo = validityInfo,
                        actualPriceText = currentPriceText(showActualPrice, stringProvider),
                        visibilityTracking = visibilityTracking,
                        isPriceHighlighted = productPriceHighlighted
                    )
                }

                PricingTemplate.StackedNewPrice -> {
                    // Here pricingData.price is the original price, while the Discount branch shows
                    // the same text as the discounted price.
                    SwiftlyHProductCardViewState.Loaded.DiscountQualified(
                        productId = productId,
                        imageSourceState = imageSourceState,
                        flagState = flagState,
                        originalPrice = Raw(pricingData.price),
                        promo = pricingData.promotion?.promo.orEmpty(),
                        stackedPromoText = pricingData.promotion?.stackedPromoText.orEmpty(),
                        title = productTitle,
                        isQualified = isQualified,
                        isLoading = false,
                        productDecoratorMessage = decoratorText,
                        shoppingListViewState = addToListStateLoaded,
                        viewProductDetailsAction = cardAction,
                        buttonOrStepper = quantityAction,
                        dividerState = dividerState,
                        actualDiscountQualifyPromotionValidityInfo = validityInfo,
                        actualPriceText = currentPriceText(showActualPrice, stringProvider),
                        visibilityTracking = visibilityTracking,
                        isPriceHighlighted = productPriceHighlighted
                    )
                }

                PricingTemplate.OnPromo -> {
                    SwiftlyHProductCardViewState.Loaded.Qualified(
                        productId = productId,
                        imageSourceState = imageSourceState,
                        flagState = flagState,
                        originalPrice = Raw(pricingData.price),
                        finalPromoPrice = pricingData.promotion?.promo,
                        title = productTitle,
                        isQualified = isQualified,
                        isLoading = false,
                        productDecoratorMessage = decoratorText,
                        shoppingListViewState = addToListStateLoaded,
                        viewProductDetailsAction = cardAction,
                        buttonOrStepper = quantityAction,
                        dividerState = dividerState,
                        actualQualifyPricePromotionValidityInfo = validityInfo,
                        actualPriceText = currentPriceText(showActualPrice, stringProvider),
                        visibilityTracking = visibilityTracking,
                        isPriceHighlighted = productPriceHighlighted
                    )
                }
            }
        }
    }
}

/**
 * Returns the actual price label when showActualPrice is true, otherwise null.
 */
private fun currentPriceText(showActualPrice: Boolean, stringProvider: SwiftlyStringProvider) = when {
    // This runs only when showActualPrice is true, and then the string provider must be an
    // AndroidSwiftlyStringProvider or this cast throws ClassCastException.
    showActualPrice -> (stringProvider as AndroidSwiftlyStringProvider).string(Strings.product_card_actual_price_label)
    else -> null
}

/**
 * Delegates to the overload with this product's aisle and department; a null result becomes a null
 * productDecoratorMessage.
 */
fun Product.mapToProductAisleDecoratorText(stringProvider: SwiftlyStringProvider): SemanticText.Raw? {
    return mapToProductAisleDecoratorText(stringProvider, aisle, department)
}
