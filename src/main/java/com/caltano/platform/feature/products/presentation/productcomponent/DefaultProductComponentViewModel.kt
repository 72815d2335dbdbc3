/*
 * Turns a list of products into card view states and handles taps on those cards: adding to the
 * cart, changing a cart quantity, adding to or removing from the default shopping list, and
 * opening a product. The card kind (IxmeTor, horizontal or vertical card) comes from the component
 * type set in onAttached. Once active, it collects the cart, the default shopping list and its
 * errors, the home store and the shopper account into the model state, and mapViewState rebuilds
 * every card from that state, so each button, stepper and list marker follows the latest
 * emissions. Tap handlers log telemetry first and then call the cart or shopping list interactor
 * in a coroutine, and failed requests come back as error toasts. An add-to-cart tap by a shopper
 * who is not Authenticated opens a login dialog instead, and card body taps leave as an external
 * event for the host.
 */
package com.caltano.platform.feature.products.presentation.productcomponent

import com.caltano.platform.domain.auth.AuthenticationStatus.Authenticated
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.cart.CartInteractor
import com.caltano.platform.domain.cart.model.ItemQuantity
import com.caltano.platform.domain.cart.model.QuantityAction
import com.caltano.platform.domain.cart.model.ShoppingCartItem
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.domain.shoppinglist.ShoppingListInteractor
import com.caltano.platform.domain.shoppinglist.model.ProductAttributes
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.domain.shoppinglist.model.isMaxListSizeExceeded
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.cart.presentation.mapper.anonymousLoginDialogViewState
import com.caltano.platform.feature.core.products.model.PricingTemplate
import com.caltano.platform.feature.core.products.model.Pricing
import com.caltano.platform.feature.core.products.model.PricingError
import com.caltano.platform.feature.core.products.model.Product
import com.caltano.platform.feature.products.presentation.api.util.ProductTapType
import com.caltano.platform.feature.products.presentation.api.util.logProductTapEvent
import com.caltano.platform.feature.products.presentation.api.util.logQuantityChangeTapEvent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentArguments
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentExternalEvent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentIntent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewStateType
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewState
import com.caltano.platform.feature.products.presentation.util.addToListButtonViewState
import com.caltano.platform.feature.products.presentation.util.hCardButtonOrStepper
import com.caltano.platform.feature.products.presentation.util.mapToFlagViewState
import com.caltano.platform.feature.products.presentation.util.mapToProductAisleDecoratorText
import com.caltano.platform.feature.products.presentation.util.toHProductCard
import com.caltano.platform.feature.products.presentation.util.toStepperLabel
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.ProductView
import com.caltano.platform.framework.log.SignupPromptView
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.componentCore.ViewState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.mvi.visibilitytracking.VisibilityTrackable
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.resources.rawValue
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonOrStepperViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyIxmeTorPriceStyle
import com.caltano.platform.ui.componentCore.SwiftlyIxmeTorViewState
import com.caltano.platform.ui.componentCore.SwiftlyStepperHeight
import com.caltano.platform.ui.componentCore.SwiftlyStepperViewState
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState.Loaded.PriceTemplate
import com.caltano.platform.ui.componentCore.SwiftlyVisibilityTrackerViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import java.util.UUID

/**
 * MVI view model for the product component; the single-thread dispatcher and a
 * ProductComponentModelStateFactory go to the base model. modelState, updateState and the launch
 * helpers used below come from its supertypes, and VisibilityTrackable lets product cards report
 * when they scroll in or out of view.
 */
public class DefaultProductComponentViewModel(
    internal val shoppingListInteractor: ShoppingListInteractor,
    private val cartInteractor: CartInteractor,
    private val sessionInteractor: DefaultSessionInteractor,
    private val userHomeStoreInteractor: UserHomeStoreInteractor,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val viewModelDependencies: ViewModelDependencies,
    singleThreadDispatcher: CoroutineDispatcher
) : BaseSwiftlyMviModel<ProductComponentModelState, ProductComponentArguments, ProductComponentIntent, ProductComponentViewState<*>, ProductComponentExternalEvent>(
    singleThreadDispatcher,
    ProductComponentModelStateFactory(),
    viewModelDependencies
), ProductComponentViewModel, VisibilityTrackable {

    /**
     * Required by VisibilityTrackable; starts empty for each instance, and a LinkedHashSet keeps
     * product ids in the order they were added.
     */
    override val viewedIds: LinkedHashSet<String> = LinkedHashSet()

    /**
     * Returns null and does nothing when the product has no line in the current cart state, for
     * example when the stepper is tapped just after the cart flow removed that item; otherwise it
     * forwards a Decrease action.
     */
    private fun onCartQuantityDecrease(productId: String): Unit? =
        findShoppingCartItem(productId)?.let { onCartQuantityChange(it, QuantityAction.Decrease) }

    /**
     * Same cart lookup as the decrease path but with Increase; it is bound as the quantity
     * increase action for all three card kinds.
     */
    private fun onCartQuantityIncrease(productId: String): Unit? =
        findShoppingCartItem(productId)?.let { onCartQuantityChange(it, QuantityAction.Increase) }

    /**
     * Logs the tap with the quantity the item has before the change, then sends the change. The
     * batching flag is read from the ecomm configuration inside the coroutine on every tap, so
     * each tap uses whichever request path is configured at that moment.
     */
    private fun onCartQuantityChange(
        item: ShoppingCartItem,
        action: QuantityAction
    ) {
        logQuantityChangeTapEvent(
            viewModelDependencies.telemetryLogger,
            item.productId,
            item.quantity,
            modelState.shopperWaysToShop
        )
        launchActive {
            // Batched requests are sent after a timer and report no outcome here.
            if (viewModelDependencies.appConfigurationProvider.ecommConfiguration.isBatchItemQuantityRequestsEnabled) {
                cartInteractor.batchChangeCartItemQuantityWithTimer(item, action)
            } else {
                // Only the direct request reports a failure here, and each failure becomes a
                // toast. Batched failures reach the same toast mapping through quantityErrorFlow
                // in collectCartUpdateQuantityErrors.
                cartInteractor.changeShoppingCartItemQuantity(item, action).doOnError { showCommonErrorToastAlert(it) }
            }
        }
    }

    /**
     * Builds the error toast for a failed cart request: one specific Error.Request code selects
     * the product-unavailable text, and every other error selects the common error text. Each
     * alert gets a fresh random UUID as its id, so two identical failures in a row still produce
     * two distinct alerts.
     */
    private suspend fun showCommonErrorToastAlert(error: Error) {
        val stringProvider = viewModelDependencies.stringProvider
        // Request error code "2008" means the product is no longer available
        val message = if (error is Error.Request && error.errorCode == "2008") {
            stringProvider.string(Strings.product_unavailable_error)
        } else {
            stringProvider.string(Strings.common_error)
        }
        showToastAlert(
            ToastAlertViewState.Error(
                id = UUID.randomUUID().toString(),
                titleSemanticText = SemanticText.Raw(message),
                subtitleSemanticText = null,
                leadingIcon = SemanticIcon.Error,
                trailingIcon = null,
                onTrailingIconClicked = null,
            ),
        )
    }

    private fun findShoppingCartItem(
        productId: String
    ): ShoppingCartItem? {
        // Linear search over the cart lines held in model state. If two lines share a product id
        // the first one wins, and an empty cart gives null.
        return modelState.shoppingCartItems.firstOrNull {
            it.productId == productId
        }
    }

    private fun isAddedToShoppingList(
        productId: String,
        isCompleted: Boolean
    ): Boolean {
        // Both parts of the (productId, isCompleted) pair must match. Example: with state [("p1",
        // true)], asking for p1 with isCompleted false returns false and with true returns true. A
        // product listed twice, once open and once completed, matches both.
        return modelState.shoppingListIdsWithCompletedState.any {
            it.first == productId && it.second == isCompleted
        }
    }

    /**
     * Null means the product has no cart line; toVProductCard turns a null label into an add
     * button rather than a stepper.
     */
    private fun itemQuantity(productId: String): ItemQuantity? {
        return modelState.shoppingCartItems.firstOrNull {
            it.productId == productId
        }?.quantity
    }

    /**
     * Logs an AddToList tap with the card position and page ids, then builds ProductAttributes
     * from the product. The list entry therefore carries its title, image, aisle, department,
     * pricing, flag, coupon state and categories, not just the id.
     */
    private fun onAddProductToList(
        product: Product,
        position: Int
    ) {
        logProductTapEvent(
            logger = viewModelDependencies.telemetryLogger,
            product = product,
            productPosition = position,
            categoryId = modelState.categoryId,
            productTapType = ProductTapType.AddToList,
            showCart = cartInteractor.isEcommEnabled(),
            hasNonMarketplaceWay = modelState.storeDetail?.hasNonInStoreWays,
            briveTecPageId = modelState.briveTecPageId,
            shopperWaysToShop = modelState.shopperWaysToShop
        )
        val productAttributes = ProductAttributes(
            productId = product.id,
            title = product.name,
            imageUrl = product.primaryImage,
            aisle = product.aisle,
            department = product.department,
            pricing = product.pricing,
            flag = product.flag,
            hasCoupons = product.hasCoupons,
            categories = product.categories
        )
        launchActive {
            // Always added to the default list, tagged with the landing page id.
            shoppingListInteractor.add(ShoppingListId.DEFAULT, productAttributes, modelState.briveTecPageId)
        }
    }

    private fun onRemoveProductFromList(productId: String) {
        // Works on the default list only, deleting the entry whose id the interactor looks up from
        // the product id; the lookup and the delete run in the same coroutine.
        launchActive {
            shoppingListInteractor.delete(ShoppingListId.DEFAULT, shoppingListInteractor.getProductShoppingListItemId(productId).orEmpty())
        }
    }

    /**
     * Quick add from a card. A shopper who is not Authenticated gets a signup-prompt telemetry
     * event and the anonymous login dialog, with dismiss and sign-up handlers attached. The method
     * then returns before any tap event is logged or any cart request is made.
     */
    private fun onAddToCartTap(
        product: Product,
        position: Int
    ) {
        val isShopperAuthenticated = sessionInteractor.authenticationStatus is Authenticated
        if (!isShopperAuthenticated) {
            viewModelDependencies.telemetryLogger.logEvent(SignupPromptView("Add to Cart"))
            anonymousLoginDialogViewState(
                viewModelDependencies.stringProvider,
                this@DefaultProductComponentViewModel::onLoginDialogDismissed,
                this@DefaultProductComponentViewModel::onSignUpDialogActionClicked
            ).also {
                this@DefaultProductComponentViewModel.showDialog(it)
            }
            return
        }
        // Authenticated path: the AddToCart tap is logged before the request, so it is recorded
        // even if the add fails or is skipped below.
        logProductTapEvent(
            logger = viewModelDependencies.telemetryLogger,
            product = product,
            productPosition = position,
            categoryId = modelState.categoryId,
            productTapType = ProductTapType.AddToCart,
            showCart = cartInteractor.isEcommEnabled(),
            hasNonMarketplaceWay = modelState.storeDetail?.hasNonInStoreWays,
            briveTecPageId = modelState.briveTecPageId,
            shopperWaysToShop = modelState.shopperWaysToShop
        )
        // Nothing is sent while the store detail or its store id is null, for example before
        // collectUserHomeStoreDetails has delivered a store.
        modelState.storeDetail?.storeId?.let { storeId ->
            launchActive {
                // A card's add button adds one; the stepper changes the count from there.
                cartInteractor.addShoppingCartItem(product.id, "1").doOnError { showCommonErrorToastAlert(it) }
            }
        }
    }

    /**
     * Card body taps log a CardBody event, then pass the product id and list position to the host
     * through DidTapProductCard; this class does no navigation itself.
     */
    private fun onProductCardTap(
        product: Product,
        position: Int
    ) {
        logProductTapEvent(
            logger = viewModelDependencies.telemetryLogger,
            product = product,
            productPosition = position,
            categoryId = modelState.categoryId,
            productTapType = ProductTapType.CardBody,
            showCart = cartInteractor.isEcommEnabled(),
            hasNonMarketplaceWay = modelState.storeDetail?.hasNonInStoreWays,
            briveTecPageId = modelState.briveTecPageId,
            shopperWaysToShop = modelState.shopperWaysToShop
        )
        handleExternalEvent(
            ProductComponentExternalEvent.DidTapProductCard(
                product.id,
                position
            )
        )
    }

    override suspend fun handleIntent(
        state: ProductComponentModelState,
        intent: ProductComponentIntent
    ) {
        // Only two intents exist: a new product list, and an add-to-list tap that toggles the
        // product's membership in the default list.
        when (intent) {
            is ProductComponentIntent.OnProductsLoaded -> {
                // Only products changes. Cart lines, list entries and store details stay in state,
                // so the new cards pick up existing quantities and list markers.
                updateState {
                    copy(products = intent.products)
                }
            }

            is ProductComponentIntent.OnAddToListTap -> {
                val targetProduct = intent.product
                val productId = targetProduct.id
                // Three cases. An open entry means the tap removes it. A completed entry is
                // removed and the product added anew. No entry means the product is added. Cards
                // mark a product as added only for open entries, so a checked-off product shows as
                // not added, and tapping it replaces the completed entry. The removal and the add
                // are launched as separate coroutines.
                when {
                    isAddedToShoppingList(
                        productId = productId,
                        isCompleted = false
                    ) -> {
                        onRemoveProductFromList(productId)
                    }
                    isAddedToShoppingList(
                        productId = productId,
                        isCompleted = true
                    ) -> {
                        onRemoveProductFromList(productId)
                        onAddProductToList(
                            targetProduct,
                            intent.position
                        )
                    }
                    else -> {
                        onAddProductToList(
                            targetProduct,
                            intent.position
                        )
                    }
                }
            }
        }
    }

    override suspend fun loadData(
        forceRefresh: Boolean
    ): Outcome<*, *> {
        // The cart is fetched only on a forced refresh with e-commerce enabled, and its outcome is
        // not used; the returned Outcome is always the base class's. A plain load skips the cart
        // fetch.
        if (cartInteractor.isEcommEnabled() && forceRefresh) {
            cartInteractor.getShoppingCart()
        }
        return super.loadData(forceRefresh)
    }

    override fun mapViewState(
        currentState: ProductComponentModelState
    ): ProductComponentViewState<*> {
        // Quick add needs all four conditions: the store offers a non-in-store way, e-commerce is
        // enabled, a ways-to-shop value is known, and that value is not InStore. Example:
        // hasNonInStoreWays true and ecomm on, but shopperWaysToShop still null before
        // collectShopperAccount delivers, gives false, so the vertical card shows no cart button
        // or stepper. A null storeDetail also gives false.
        val canQuickAddToCart = currentState
            .storeDetail
            ?.hasNonInStoreWays == true &&
            cartInteractor.isEcommEnabled() &&
            currentState
                .shopperWaysToShop != null &&
            currentState
                .shopperWaysToShop !== WaysToShop.InStore
        // The common state is built once and shared by the whole view state. Products are mapped
        // in list order, and each product's index is the position its tap callbacks capture for
        // telemetry and DidTapProductCard.
        val common = mapCommonState(currentState, viewModelDependencies.stringProvider)
        return ProductComponentViewState<ViewState>(
            common,
            ArrayList(currentState.products.mapIndexed { index, product ->
                val appConfigurationProvider = viewModelDependencies.appConfigurationProvider
                val stringProvider = viewModelDependencies.stringProvider
                // The component type chosen in onAttached selects one card kind for the whole
                // list; each branch reads the product's cart quantity and open-list state
                // separately.
                when (currentState.productComponentType) {
                    ProductComponentViewStateType.IxmeTor -> {
                        val quantity = itemQuantity(product.id)
                        val isAdded = isAddedToShoppingList(
                            productId = product.id,
                            isCompleted = false
                        )
                        product.toIxmeTorViewState(
                            stringProvider = stringProvider,
                            appConfigurationProvider = appConfigurationProvider,
                            canQuickAddToCart = canQuickAddToCart,
                            quantityLabel = quantity?.toStepperLabel(),
                            isAddedToShoppingList = isAdded,
                            addToListAction = {
                                onIntent(ProductComponentIntent.OnAddToListTap(product, index))
                            },
                            addToCartAction = { onAddToCartTap(product, index) },
                            quantityIncreaseAction = this@DefaultProductComponentViewModel::onCartQuantityIncrease,
                            quantityDecreaseAction = this@DefaultProductComponentViewModel::onCartQuantityDecrease
                        )
                    }
                    ProductComponentViewStateType.HProductCard -> {
                        // A divider needs both the design config flag and more than one product.
                        // With three products, every card, the last one included, gets a divider;
                        // a single product never gets one.
                        val isRowSeparatorVisible =
                            appConfigurationProvider
                                .designStyleConfiguration
                                .showDividerForHProductCard && currentState.products.size > 1
                        val quantityLabel = itemQuantity(product.id)?.toStepperLabel()
                        val isAdded = isAddedToShoppingList(
                            productId = product.id,
                            isCompleted = false
                        )
                        // Positional arguments. The card tap ignores the id it receives and uses
                        // the captured product and index, and this is the only card kind given
                        // showCircularPromoInfo.
                        product.toHProductCard(
                            stringProvider,
                            appConfigurationProvider,
                            canQuickAddToCart,
                            quantityLabel,
                            isAdded,
                            { onIntent(ProductComponentIntent.OnAddToListTap(product, index)) },
                            { onAddToCartTap(product, index) },
                            { _: String -> onProductCardTap(product, index) },
                            this@DefaultProductComponentViewModel::onCartQuantityIncrease,
                            this@DefaultProductComponentViewModel::onCartQuantityDecrease,
                            if (isRowSeparatorVisible) SwiftlyDividerViewState() else null,
                            currentState.showCircularPromoInfo,
                            this@DefaultProductComponentViewModel::onVisibilityChanged
                        )
                    }
                    ProductComponentViewStateType.VProductCard -> {
                        val isAdded = isAddedToShoppingList(
                            productId = product.id,
                            isCompleted = false
                        )
                        val stepperLabel = itemQuantity(product.id)?.toStepperLabel()
                        // The vertical and horizontal cards are wired to onVisibilityChanged; the
                        // IxmeTor builder receives no visibility callback.
                        product.toVProductCard(
                            appConfigurationProvider = appConfigurationProvider,
                            canQuickAddToCart = canQuickAddToCart,
                            stepperLabel = stepperLabel,
                            isAddedToShoppingList = isAdded,
                            cardAction = { _: String -> onProductCardTap(product, index) },
                            addToListAction = {
                                onIntent(ProductComponentIntent.OnAddToListTap(product, index))
                            },
                            addToCartAction = { onAddToCartTap(product, index) },
                            quantityIncreaseAction = this@DefaultProductComponentViewModel::onCartQuantityIncrease,
                            quantityDecreaseAction = this@DefaultProductComponentViewModel::onCartQuantityDecrease,
                            onVisibilityChanged = this@DefaultProductComponentViewModel::onVisibilityChanged
                        )
                    }
                }
            })
        )
    }

    /**
     * Maps one product to the IxmeTor view state. It uses the IxmeTor flag radius, a price style
     * chosen from the pricing result, aisle text, the list button, and the same
     * hCardButtonOrStepper helper the horizontal card relies on, fed by canQuickAddToCart and the
     * quantity label.
     */
    private fun Product.toIxmeTorViewState(
        stringProvider: SwiftlyStringProvider,
        appConfigurationProvider: AppConfigurationProvider,
        canQuickAddToCart: Boolean,
        quantityLabel: String?,
        isAddedToShoppingList: Boolean,
        addToListAction: () -> Unit,
        addToCartAction: () -> Unit,
        quantityIncreaseAction: (String) -> Unit,
        quantityDecreaseAction: (String) -> Unit
    ): SwiftlyIxmeTorViewState {
        val image = SwiftlyImageSource.Remote(primaryImage)
        val productsConfiguration = appConfigurationProvider.productsConfiguration
        val flagViewState = flag.mapToFlagViewState(
            SwiftlyFlagRadiusConfiguration.IxmeTor,
            productsConfiguration.flagIconConfiguration
        )
        // For Pricing.Data the template picks the style, and promotional templates default a
        // missing promo text to an empty string while passing null qualification or validity text
        // through. For Pricing.Error a fixed label replaces the price.
        val priceStyle = when (val productPricing = pricing) {
            is Pricing.Data -> {
                val priceData = productPricing.data
                val promotion = priceData.promotion
                when (priceData.template) {
                    PricingTemplate.NewPrice -> SwiftlyIxmeTorPriceStyle.NewPrice(
                        priceData.price,
                        promotion?.promo ?: "",
                        promotion?.qualificationInfo,
                        promotion?.validityInfo,
                        productsConfiguration.productPriceHighlightedEnabled
                    )
                    PricingTemplate.OnPromo -> SwiftlyIxmeTorPriceStyle.OnPromotion(
                        priceData.price,
                        promotion?.promo ?: "",
                        promotion?.qualificationInfo,
                        promotion?.validityInfo,
                        productsConfiguration.productPriceHighlightedEnabled
                    )
                    PricingTemplate.RegPrice -> SwiftlyIxmeTorPriceStyle.RegularPrice(priceData.price)
                    // StackedNewPrice maps to DiscountQualified and takes stackedPromoText where
                    // NewPrice and OnPromo take qualificationInfo.
                    PricingTemplate.StackedNewPrice -> SwiftlyIxmeTorPriceStyle.DiscountQualified(
                        priceData.price,
                        promotion?.promo ?: "",
                        promotion?.stackedPromoText ?: "",
                        promotion?.validityInfo,
                        productsConfiguration.productPriceHighlightedEnabled
                    )
                    PricingTemplate.Unavailable -> SwiftlyIxmeTorPriceStyle.TextValue(
                        SemanticText.Res(Strings.products_price_unavailable_label)
                    )
                }
            }
            is Pricing.Error -> when (productPricing.error) {
                PricingError.DisabledPricing -> SwiftlyIxmeTorPriceStyle.TextValue(
                    SemanticText.Res(Strings.product_card_price_off)
                )
                // Without a selected store, the label asks the shopper to select one only when
                // product pricing is enabled; with pricing off, it shows the same price-off text
                // as DisabledPricing.
                PricingError.StoreNotSelected -> SwiftlyIxmeTorPriceStyle.StoreNotSelected(
                    SemanticText.Res(
                        if (productsConfiguration.productPricingEnabled) {
                            Strings.product_card_select_a_store_label
                        } else {
                            Strings.product_card_price_off
                        }
                    )
                )
                PricingError.UnavailableAtStore -> SwiftlyIxmeTorPriceStyle.TextValue(
                    SemanticText.Res(Strings.products_unavailable_at_store_label)
                )
                PricingError.Unavailable -> SwiftlyIxmeTorPriceStyle.TextValue(
                    SemanticText.Res(Strings.products_price_unavailable_label)
                )
            }
        }
        // Stays null when mapToProductAisleDecoratorText returns null, and the card then has no
        // aisle text.
        val aisleText = mapToProductAisleDecoratorText(stringProvider, aisle, department)?.rawValue()
        val buttonOrStepper = hCardButtonOrStepper(
            stringProvider,
            canQuickAddToCart,
            quantityLabel,
            id,
            addToCartAction,
            quantityIncreaseAction,
            quantityDecreaseAction
        )
        // The list button takes the shopping-list-enabled flag from configuration, together with
        // the open-entry state and the intent-sending action.
        val addToListButton = addToListButtonViewState(
            appConfigurationProvider.shoppingListConfiguration.isShoppingListEnabled,
            isAddedToShoppingList,
            addToListAction
        )
        return SwiftlyIxmeTorViewState(
            id,
            image,
            addToListButton,
            flagViewState,
            brand,
            name,
            priceStyle,
            aisleText,
            null,
            {},
            buttonOrStepper,
            false
        )
    }

    /**
     * Vertical card builder. It takes no string provider: error labels go in as SemanticText.Res,
     * and the title is built from the raw brand and name. It also builds its own add button or
     * stepper instead of using hCardButtonOrStepper.
     */
    private fun Product.toVProductCard(
        appConfigurationProvider: AppConfigurationProvider,
        canQuickAddToCart: Boolean,
        stepperLabel: String?,
        isAddedToShoppingList: Boolean,
        cardAction: (String) -> Unit,
        addToListAction: () -> Unit,
        addToCartAction: () -> Unit,
        quantityIncreaseAction: (String) -> Unit,
        quantityDecreaseAction: (String) -> Unit,
        onVisibilityChanged: (String, Boolean) -> Unit
    ): SwiftlyVProductCardViewState.Loaded {
        // Tracker keyed by product id; its changes go to onVisibilityChanged, which logs a
        // ProductView tagged with the page id.
        val visibilityTracker = SwiftlyVisibilityTrackerViewState(
            id,
            onVisibilityChanged = onVisibilityChanged
        )
        val productsConfiguration = appConfigurationProvider.productsConfiguration
        val qualifyingCouponsEnabled = productsConfiguration.qualifyingCouponsEnabled
        val image = SwiftlyImageSource.Remote(primaryImage)
        val flagViewState = flag.mapToFlagViewState(
            SwiftlyFlagRadiusConfiguration.ProductCard,
            productsConfiguration.flagIconConfiguration
        )
        // Follows the IxmeTor mapping using the vertical card's templates, with prices passed as
        // raw text. One difference: OnPromo gets a null promo text when there is no promotion,
        // instead of an empty string.
        val priceTemplate = when (val productPricing = pricing) {
            is Pricing.Data -> {
                val priceData = productPricing.data
                val promotion = priceData.promotion
                val price = priceData.price
                when (priceData.template) {
                    PricingTemplate.NewPrice -> PriceTemplate.NewPrice(
                        SemanticText.Raw(promotion?.promo ?: ""),
                        SemanticText.Raw(price),
                        productsConfiguration.productPriceHighlightedEnabled
                    )
                    PricingTemplate.OnPromo -> PriceTemplate.OnPromo(
                        SemanticText.Raw(price),
                        promotion?.promo?.let { SemanticText.Raw(it) },
                        productsConfiguration.productPriceHighlightedEnabled
                    )
                    PricingTemplate.RegPrice -> PriceTemplate.RegPrice(SemanticText.Raw(price))
                    // StackedNewPrice uses the stacked template. A missing promo price or
                    // qualifier text falls back to an empty string.
                    PricingTemplate.StackedNewPrice -> PriceTemplate.StackedNewPrice(
                        SemanticText.Raw(promotion?.promo ?: ""),
                        SemanticText.Raw(price),
                        SemanticText.Raw(promotion?.stackedPromoText ?: ""),
                        productsConfiguration.productPriceHighlightedEnabled
                    )
                    PricingTemplate.Unavailable -> PriceTemplate.Text(
                        SemanticText.Res(Strings.products_price_unavailable_label)
                    )
                }
            }
            is Pricing.Error -> {
                // Same error-to-label table as the IxmeTor card, collapsed into a single Text
                // template.
                val label = when (productPricing.error) {
                    PricingError.DisabledPricing -> Strings.product_card_price_off
                    PricingError.StoreNotSelected -> if (productsConfiguration.productPricingEnabled) {
                        Strings.product_card_select_a_store_label
                    } else {
                        Strings.product_card_price_off
                    }
                    PricingError.UnavailableAtStore -> Strings.products_unavailable_at_store_label
                    PricingError.Unavailable -> Strings.products_price_unavailable_label
                }
                PriceTemplate.Text(SemanticText.Res(label))
            }
        }
        // Title is "brand - name", or whichever of the two is present
        val productBrand = brand
        // Examples: brand "Acme" and name "Milk" give "Acme - Milk"; a null or empty brand with
        // name "Milk" gives "Milk"; brand "Acme" with an empty name gives "Acme"; an empty brand
        // and empty name give null, so the card has no title.
        val title = if (!productBrand.isNullOrEmpty() || name.isNotEmpty()) {
            if (!productBrand.isNullOrEmpty()) {
                if (name.isEmpty()) productBrand else "$productBrand - $name"
            } else {
                name
            }
        } else {
            null
        }
        val titleText = title?.let { SemanticText.Raw(it) }
        // The coupon indicator needs both the configuration flag and the product's hasCoupons.
        val showCouponIndicator = qualifyingCouponsEnabled && hasCoupons
        val addToListButton = addToListButtonViewState(
            appConfigurationProvider.shoppingListConfiguration.isShoppingListEnabled,
            isAddedToShoppingList,
            addToListAction
        )
        // Three outcomes. No quick add gives no control. Quick add with no cart line, meaning a
        // null label, gives an icon-only primary button that calls addToCartAction. A cart line
        // gives a stepper keyed by the product id, whose leading side decreases and trailing side
        // increases.
        val buttonOrStepper = if (!canQuickAddToCart) {
            null
        } else if (stepperLabel == null) {
            SwiftlyButtonOrStepperViewState.Button(
                viewState = SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Icon(
                        SwiftlyButtonIcon(SemanticIcon.AddToCart, SwiftlyIconOrientation.Leading)
                    ),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall,
                    width = SwiftlyButtonWidth.Hug,
                    isEnabled = true,
                    onClick = addToCartAction
                )
            )
        } else {
            SwiftlyButtonOrStepperViewState.Stepper(
                viewState = SwiftlyStepperViewState(
                    id = id,
                    height = SwiftlyStepperHeight.Tall,
                    label = stepperLabel,
                    onTrailingClick = quantityIncreaseAction,
                    onLeadingClick = quantityDecreaseAction
                )
            )
        }
        return SwiftlyVProductCardViewState.Loaded(
            id,
            image,
            flagViewState,
            addToListButton,
            buttonOrStepper,
            priceTemplate,
            titleText,
            showCouponIndicator,
            false,
            visibilityTracker,
            cardAction
        )
    }

    /**
     * The base onActive runs first. Then cart lines are collected only with e-commerce on, batched
     * quantity errors only when batching is also on, and list data only when shopping lists are
     * enabled; the home store and shopper account are always collected. The batching flag is read
     * here once per activation, while onCartQuantityChange reads it on every tap.
     */
    override fun onActive() {
        super.onActive()
        if (cartInteractor.isEcommEnabled()) {
            collectCartItems()
        }
        if (cartInteractor.isEcommEnabled() &&
            viewModelDependencies.appConfigurationProvider
                .ecommConfiguration
                .isBatchItemQuantityRequestsEnabled
        ) {
            collectCartUpdateQuantityErrors()
        }
        if (shoppingListInteractor.isShoppingListEnabled()) {
            collectShoppingListData()
        }
        collectUserHomeStoreDetails()
        collectShopperAccount()
    }

    /**
     * Each emission replaces shoppingCartItems as a whole; steppers and quantity labels are
     * derived from this list.
     */
    private fun collectCartItems() {
        launchActive {
            // collectLatest drops the handling of a cart still in progress when a newer one arrives.
            cartInteractor.cartState.collectLatest { cart ->
                updateState { copy(shoppingCartItems = cart.items) }
            }
        }
    }

    /**
     * Each batched quantity failure becomes its own toast, using the same text choice as direct
     * failures.
     */
    private fun collectCartUpdateQuantityErrors() {
        launchActive {
            cartInteractor.quantityErrorFlow.collect { error ->
                showCommonErrorToastAlert(error)
            }
        }
    }

    /**
     * Three jobs: follow the default list into state, turn max-list-size errors into toasts, and
     * ask the interactor to refresh all lists.
     */
    private fun collectShoppingListData() {
        launchActive {
            shoppingListInteractor.shoppingList(ShoppingListId.DEFAULT).collect { list ->
                updateState {
                    // Only the product id and completion flag of each product item are kept,
                    // which is all that isAddedToShoppingList reads.
                    copy(shoppingListIdsWithCompletedState = list.items.filterIsInstance<ShoppingListItem.Product>().map { it.productId to it.isCompleted })
                }
            }
        }
        launchActive {
            // The filter drops every other list error, so only max-list-size errors produce a
            // toast here.
            shoppingListInteractor.errors()
                .filter { error -> error.isMaxListSizeExceeded() }
                .collect { error ->
                    val title = viewModelDependencies.stringProvider
                        .string(Strings.shopping_list_full_error_title)
                    // Read when each error arrives, so the subtitle shows the list's count at that
                    // moment, taken from the default list.
                    val itemRemoveCount =
                        shoppingListInteractor.getShoppingListCount(shoppingListId = ShoppingListId.DEFAULT)
                    val subtitle = viewModelDependencies.stringProvider
                        .formatted(key = Strings.shopping_list_full_error_subtitle, itemRemoveCount)
                    showToastAlert(
                        ToastAlertViewState.Error(
                            id = UUID.randomUUID().toString(),
                            titleSemanticText = SemanticText.Raw(title),
                            subtitleSemanticText = SemanticText.Raw(subtitle),
                            leadingIcon = SemanticIcon.Error,
                            trailingIcon = null,
                            onTrailingIconClicked = null,
                        ),
                    )
                }
        }
        // refreshAll runs under launchAttached, unlike the collectors above, which use
        // launchActive.
        launchAttached {
            shoppingListInteractor.refreshAll()
        }
    }

    /**
     * Example: with current store id S1, an emission for S1 is dropped and one for S2 is stored. A
     * null emission is stored only while a store is set, because null differs from S1; when no
     * store is set, null equals null and the emission is dropped.
     */
    private fun collectUserHomeStoreDetails() {
        launchActive {
            // Compares with the store held when each value arrives, so a store whose id matches
            // the current one is dropped even if its other details changed.
            userHomeStoreInteractor.userHomeStoreState
                .filter { storeDetail -> modelState.storeDetail?.storeId != storeDetail?.storeId }
                .collect { storeDetail ->
                    updateState { copy(storeDetail = storeDetail) }
                }
        }
    }

    private fun collectShopperAccount() {
        launchActive {
            // A null account, null attributes or null waysToShop all store null, which turns
            // canQuickAddToCart off; otherwise the raw value goes through WaysToShop.fromValue.
            shopperAccountInteractor.shopperAccountFlow.collect { account ->
                updateState { copy(shopperWaysToShop = account?.attributes?.waysToShop?.let(WaysToShop::fromValue)) }
            }
        }
    }

    private fun onLoginDialogDismissed() {
        // Dismissing only closes the dialog; no telemetry or external event is sent.
        dismissDialog()
    }

    /** The dialog's sign-up action hands the shopper to the host's sign-up flow. */
    private fun onSignUpDialogActionClicked() {
        dismissDialog()
        handleExternalEvent(ProductComponentExternalEvent.DidClickSignUp)
    }

    private fun onVisibilityChanged(productId: String, isVisible: Boolean) {
        // Forwards the change, the telemetry logger and a ProductView event to
        // handleVisibilityEvent. The page id is read from state when the change happens, not when
        // the card was built.
        handleVisibilityEvent(productId, isVisible, viewModelDependencies.telemetryLogger, ProductView(productId, modelState.briveTecPageId))
    }

    override fun onAttached(args: ProductComponentArguments) {
        // After the base attach, the arguments are copied into state. The component type selects
        // the card kind in mapViewState, the category and page ids go into tap telemetry and list
        // adds, and showCircularPromoInfo reaches only the horizontal card.
        super.onAttached(args)
        updateState {
            copy(
                productComponentType = args.productComponentType,
                categoryId = args.categoryId,
                briveTecPageId = args.briveTecPageId,
                showCircularPromoInfo = args.showCircularPromoInfo
            )
        }
    }
}
