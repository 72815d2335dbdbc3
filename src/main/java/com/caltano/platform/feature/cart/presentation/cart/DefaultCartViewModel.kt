/*
 * Runs the cart screen as a composite MVI view model with one child, the users-current-store view
 * model, whose store-locator event it forwards. loadData shows a login prompt to anonymous
 * shoppers. With no home store it sends the shopper once to the ways-to-shop screen. Otherwise it
 * loads the cart or the shopper account through helper lambdas that update modelState.
 * mapViewState turns that state into one of three content states, whose taps come back as intents
 * to handleIntent or as swipe and stepper calls that launch delete and quantity handlers. The
 * cartViewLogged flag limits the cart view event to one per activation or refresh.
 */
package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.cart.CartInteractor
import com.caltano.platform.domain.cart.impl.DefaultCartInteractor
import com.caltano.platform.domain.cart.model.QuantityAction
import com.caltano.platform.domain.cart.model.ShoppingCartItem
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.domain.store.user.DefaultHomeUserStoreInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.cart.presentation.mapper.anonymousLoginDialogViewState
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreArguments
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreExternalEvent
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.feature.identity.presentation.logutil.SignupPromptTapType
import com.caltano.platform.feature.identity.presentation.logutil.signupPromptTapEvent
import com.caltano.platform.framework.config.CartRedirectButton
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.CartView
import com.caltano.platform.framework.log.CheckoutTap
import com.caltano.platform.framework.log.SignupPromptView
import com.caltano.platform.framework.log.SwipeDelete
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyCartItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyEditableListViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyReceiptViewState
import com.caltano.platform.ui.componentCore.SwiftlyStepperHeight
import com.caltano.platform.ui.componentCore.SwiftlyStepperViewState
import com.caltano.platform.ui.componentCore.SwiftlySwipeActionDirection
import com.caltano.platform.ui.componentCore.SwiftlySwipeActionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyTotalActionViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.ui.priretix.presentation.api.util.toAnalyticsEventValue
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The child list passed to CompositeViewModel must match getChildArguments, which throws for any
 * child other than usersCurrentStoreViewModel.
 */
internal class DefaultCartViewModel(
    internal val cartInteractor: CartInteractor,
    private val sessionInteractor: DefaultSessionInteractor,
    internal val userHomeStoreInteractor: UserHomeStoreInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    internal val viewModelDependencies: ViewModelDependencies,
    override val usersCurrentStoreViewModel: UsersCurrentStoreViewModel,
) : CompositeViewModel<CartModelState, CartArguments, CartIntent, CartViewState, CartExternalEvent>(
    listOf(usersCurrentStoreViewModel),
    singleThreadDispatcher,
    viewModelDependencies,
    CartModelStateFactory,
), CartViewModel {

    /**
     * Swipe action from the leading edge: direction Right, id "leading". Its text is resolved
     * once, when the view model is built. The list is reused for every cart item in mapViewState.
     */
    private val leadingActions = listOf(
        SwiftlySwipeActionViewState(
            direction = SwiftlySwipeActionDirection.Right,
            id = "leading",
            icon = SemanticIcon.Delete,
            iconForegroundColor = SemanticColor.AdditionalOnFail,
            backgroundColor = SemanticColor.AdditionalFail,
            text = viewModelDependencies.stringProvider.string(Strings.cart_swipe_to_delete_button_text),
            action = { actionId, itemId -> onDeleteItemFromCart(itemId, actionId) }
        )
    )

    /**
     * Mirrors leadingActions with direction Left and id "trailing". The ids must stay distinct,
     * because onDeleteItemFromCart finds the swipe direction by action id.
     */
    private val trailingActions = listOf(
        SwiftlySwipeActionViewState(
            direction = SwiftlySwipeActionDirection.Left,
            id = "trailing",
            icon = SemanticIcon.Delete,
            iconForegroundColor = SemanticColor.AdditionalOnFail,
            backgroundColor = SemanticColor.AdditionalFail,
            text = viewModelDependencies.stringProvider.string(Strings.cart_swipe_to_delete_button_text),
            action = { actionId, itemId -> onDeleteItemFromCart(itemId, actionId) }
        )
    )

    /**
     * The action lambdas receive (actionId, itemId) and swap them when calling here. If no item in
     * the current model state has this id, nothing is logged or deleted.
     */
    private fun onDeleteItemFromCart(id: String, actionId: String) {
        modelState.shoppingCart.items.find { item -> item.id == id }?.let { item ->
            val directionStr = (leadingActions + trailingActions).find { it.id == actionId }?.direction.toString()
            // The event is logged before the delete is launched, so it records the item's quantity
            // and unit as they were before removal.
            viewModelDependencies.telemetryLogger.logEvent(
                SwipeDelete(item.productId, item.quantity.selected, item.quantity.unitOfMeasureText, directionStr)
            )
            // The actual removal and any state update happen inside DeleteCartItemAction, run
            // under launchActive.
            launchActive { DeleteCartItemAction(this@DefaultCartViewModel, item)() }
        }
    }

    /**
     * A stale id, for an item no longer in the cart, makes this a no-op. Otherwise
     * CartQuantityChangeHandler is run with Increase.
     */
    private fun onCartQuantityIncrease(itemId: String) {
        findShoppingCartItem(itemId)?.let { item ->
            launchActive { CartQuantityChangeHandler(this@DefaultCartViewModel, item, QuantityAction.Increase)() }
        }
    }

    /**
     * Same lookup as the increase path, but with QuantityAction.Decrease.
     */
    private fun onCartQuantityDecrease(itemId: String) {
        findShoppingCartItem(itemId)?.let { item ->
            launchActive { CartQuantityChangeHandler(this@DefaultCartViewModel, item, QuantityAction.Decrease)() }
        }
    }

    /**
     * Logs the cart view only if it has not yet been logged since the last activation or refresh,
     * because logCartViewEvent checks the flag.
     */
    internal fun dismissFulfillmentDialog() {
        dismissDialog()
        logCartViewEvent()
    }

    /**
     * Shows the given message as the title of an error toast, replacing nothing else in the state.
     */
    internal suspend fun updateErrorToastAlertViewState(message: String) {
        showToastAlert(ToastAlertViewState.Error(title = message))
    }

    // The shopper's taps, sent on as intents
    private fun onStartShoppingClicked() = onIntent(CartIntent.OnStartShoppingClick)
    private fun checkoutOnClick() = onIntent(CartIntent.OnCheckoutClick)
    private fun onInStoreCouponsClicked() = onIntent(CartIntent.OnInStoreCouponsClicked)
    private fun onShoppingListClicked() = onIntent(CartIntent.OnShoppingListClicked)
    private fun onLoginDialogDismissed() = onIntent(CartIntent.OnLogInDialogDismissed)
    private fun onSignUpDialogActionClicked() = onIntent(CartIntent.OnSignUpDialogActionClicked)
    /**
     * Internal, unlike the neighbouring tap handlers, so code outside this class in the module can
     * forward a toast tap.
     */
    internal fun onSuccessfulCheckoutToastClicked() = onIntent(CartIntent.OnSuccessfulCheckoutToastClicked)
    /**
     * Receives the product id, not the cart line id, and passes it on unchanged to DidTapCartItem.
     */
    private fun cartItemTap(productId: String) = onIntent(CartIntent.OnCartItemClicked(productId))

    // The fulfillment dialog's choices open the ways-to-shop screen on that way
    internal fun onDeliveryPrireTixTap() {
        // Unlike dismissFulfillmentDialog, these choices do not log a cart view event.
        dismissDialog()
        handleExternalEvent(CartExternalEvent.DidGoToPrireTixScreen(FulfillmentMethod.DELIVERY))
    }

    internal fun onPickupPrireTixTap() {
        dismissDialog()
        handleExternalEvent(CartExternalEvent.DidGoToPrireTixScreen(FulfillmentMethod.PICKUP))
    }

    /**
     * Linear search by cart line id over the current model state. It returns the first match, or
     * null when the cart has no such line.
     */
    private fun findShoppingCartItem(itemId: String): ShoppingCartItem? {
        return modelState
            .shoppingCart
            .items
            .find { item ->
                item.id == itemId
            }
    }

    /*
     * The cart view event is logged once per activation with the number of items in the cart,
     * the pickup type and whether non-in-store ways to shop are available.
     * The flag is reset in onActive and reloadData.
     */
    private var cartViewLogged: Boolean = false
    /**
     * Sends one CartView event, built from the current model state, and returns early on later
     * calls until the flag is cleared.
     */
    internal fun logCartViewEvent() {
        if (cartViewLogged) {
            return
        }
        // The flag is set before logging. cartCount is the size of the items list, one per line,
        // while CheckoutTap uses summary.itemCount.
        cartViewLogged = true

        // ecomEnabled is "true" only when the interactor reports ecomm enabled and the store
        // detail has non-in-store ways. A null storeDetail yields "false". The interactor must be
        // a DefaultCartInteractor, or the cast throws.
        viewModelDependencies.telemetryLogger.logEvent(
            CartView(
                cartCount = modelState.shoppingCart.items.size.toString(),
                fulfillmentMethod = modelState.shopperWaysToShop.toAnalyticsEventValue(),
                ecomEnabled = (
                    (cartInteractor as DefaultCartInteractor).isEcommEnabled()
                        && (
                            modelState
                                .storeDetail
                                ?.hasNonInStoreWays
                                ?: false
                            )
                    ).toString()
            )
        )
    }

    /**
     * Maps one configured redirect button to a tall, active button in the caller's style. Coupons
     * and ShoppingList go through intents. The marketplace variants emit
     * DidClickMarketplaceLinkOut directly.
     */
    @Suppress("LongMethod")
    private fun toButtonViewState(
        redirectButton: CartRedirectButton,
        style: SwiftlyButtonStyle,
    ): SwiftlyButtonViewState =
        when (redirectButton) {
            // Coupons and ShoppingList are matched as single values, while the marketplace buttons
            // are matched with `is` because they carry a url.
            CartRedirectButton.Coupons -> {
                SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(
                        text = viewModelDependencies.stringProvider.string(Strings.cart_in_store_coupons)
                    ),
                    style = style,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall,
                    onClick = ::onInStoreCouponsClicked,
                    id = "coupons-redirect-button"
                )
            }

            CartRedirectButton.ShoppingList -> {
                SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(
                        text = viewModelDependencies.stringProvider.string(Strings.cart_shopping_list)
                    ),
                    style = style,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall,
                    onClick = ::onShoppingListClicked,
                    id = "shopping-list-redirect-button"
                )
            }

            is CartRedirectButton.DoorDash -> {
                // The click lambda captures this variant's url when the view state is built. A url
                // change needs a new view state.
                SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(
                        text = viewModelDependencies.stringProvider.string(Strings.common_doordash)
                    ),
                    style = style,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall,
                    onClick = { handleExternalEvent(CartExternalEvent.DidClickMarketplaceLinkOut(redirectButton.url)) },
                    id = "doordash-button"
                )
            }

            is CartRedirectButton.Instacart -> {
                SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(
                        text = viewModelDependencies.stringProvider.string(Strings.common_instacart)
                    ),
                    style = style,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall,
                    onClick = { handleExternalEvent(CartExternalEvent.DidClickMarketplaceLinkOut(redirectButton.url)) },
                    id = "instacart-button"
                )
            }

            is CartRedirectButton.UberEats -> {
                SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(
                        text = viewModelDependencies.stringProvider.string(Strings.common_uber_eats)
                    ),
                    style = style,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall,
                    onClick = { handleExternalEvent(CartExternalEvent.DidClickMarketplaceLinkOut(redirectButton.url)) },
                    id = "uber-eats-button"
                )
            }
        }

    /**
     * Only the one known child gets arguments, UsersCurrentStoreArguments(true). Adding a child
     * requires a branch here, or attaching it throws IllegalArgumentException.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: CartArguments): Any? = when (child) {
        usersCurrentStoreViewModel -> UsersCurrentStoreArguments(true)
        else -> throw IllegalArgumentException("Unknown child $child")
    }

    /**
     * Only the store-locator press is handled. It becomes the same DidGoToPrireTixScreen(null)
     * that loadData sends when there is no home store. Other child events are ignored.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            UsersCurrentStoreExternalEvent.DidPressGotoStoreLocator -> {
                handleExternalEvent(CartExternalEvent.DidGoToPrireTixScreen(null))
            }
        }
    }

    /**
     * Turns each cart intent into an external event, with dialog or toast dismissal and telemetry
     * where needed. Nothing here changes cart contents.
     */
    override suspend fun handleIntent(state: CartModelState, intent: CartIntent) {
        when (intent) {
            CartIntent.OnStartShoppingClick -> {
                handleExternalEvent(CartExternalEvent.DidClickStartShopping)
            }

            CartIntent.OnCheckoutClick -> {
                val cart = state.shoppingCart
                // Logs the item count, the list-price subtotal, the savings (empty text when null)
                // and the analytics value of the current way to shop.
                viewModelDependencies.telemetryLogger.logEvent(
                    CheckoutTap(
                        cartCount = cart.summary.itemCount.toString(),
                        cartSubtotal = cart.price.totalListPriceText,
                        cartSavings = cart.price.totalSavingsText.orEmpty(),
                        fulfillmentMethod = modelState.shopperWaysToShop.toAnalyticsEventValue()
                    )
                )

                // The selected way to shop is appended to the checkout URL as the delivery mode argument
                val url: String = viewModelDependencies.appConfigurationProvider.ecommConfiguration.checkoutUrl?.url?.let { url ->
                    val deliveryModeValue: String? = when (modelState.shopperWaysToShop) {
                        WaysToShop.Delivery -> "delivery"
                        WaysToShop.PickupCurbside -> "curbside_pickup"
                        WaysToShop.PickupInStore -> "pickup"
                        else -> null
                    }
                    // Only Delivery, PickupCurbside and PickupInStore add a delivery mode; InStore, null
                    // or any other value leave the URL as configured. When no checkout URL is
                    // configured, redirectUrl is an empty string.
                    deliveryModeValue
                        ?.takeIf { it.isNotEmpty() }
                        ?.let {
                            // The argument text comes from the ecomm configuration and is joined
                            // by plain concatenation. No separator or encoding is added here.
                            val deliveryModelUrlArgument: String =
                                viewModelDependencies.appConfigurationProvider.ecommConfiguration.checkoutUrlDeliveryModeArgument
                            // Worked example: checkout URL U, argument A and way to shop
                            // PickupCurbside give U + A + "curbside_pickup".
                            url + deliveryModelUrlArgument + deliveryModeValue
                        }
                        ?: url
                }.orEmpty()

                // The host receives the built URL and the localized checkout title. The URL may be
                // empty when no checkout URL is configured.
                handleExternalEvent(
                    CartExternalEvent.DidClickCheckout(
                        url = url,
                        title = viewModelDependencies.stringProvider.string(Strings.cart_checkout_title)
                    )
                )
            }

            // Declining the login prompt closes it, logs a NotNow tap and tells the host the
            // shopper dismissed it.
            CartIntent.OnLogInDialogDismissed -> {
                dismissDialog()
                signupPromptTapEvent(SignupPromptTapType.NotNow, viewModelDependencies.telemetryLogger)
                handleExternalEvent(CartExternalEvent.DidClickDismiss)
            }

            // Accepting the prompt closes it, logs a SignUpOrSignIn tap and asks the host to start
            // sign-up.
            CartIntent.OnSignUpDialogActionClicked -> {
                dismissDialog()
                signupPromptTapEvent(SignupPromptTapType.SignUpOrSignIn, viewModelDependencies.telemetryLogger)
                handleExternalEvent(CartExternalEvent.DidClickSignUp)
            }

            CartIntent.OnInStoreCouponsClicked -> {
                handleExternalEvent(CartExternalEvent.DidClickInStoreCoupons)
            }

            CartIntent.OnShoppingListClicked -> {
                handleExternalEvent(CartExternalEvent.DidClickShoppingList)
            }

            // The toast is dismissed before the navigation event, so it is no longer shown when
            // the host acts.
            CartIntent.OnSuccessfulCheckoutToastClicked -> {
                dismissToastAlert()
                handleExternalEvent(CartExternalEvent.DidClickSuccessfulCheckoutToast)
            }

            is CartIntent.OnCartItemClicked -> {
                // Forwards the product id carried by the intent.
                handleExternalEvent(CartExternalEvent.DidTapCartItem(productId = intent.productId))
            }
        }
    }

    /**
     * Checks run in order: authentication, then home store, then loading. Each early exit returns
     * Success, so the load counts as finished without fetching a cart.
     */
    override suspend fun loadData(reload: Boolean): Outcome<*, *> {
        // Anonymous shoppers get the login dialog and a SignupPromptView event, and no cart is
        // fetched. mapViewState then picks Empty unless the store detail with InStore or no way to
        // shop selects NoEcommFulfillmentSelected first.
        if (sessionInteractor.authenticationStatus !is AuthenticationStatus.Authenticated<*>) {
            showDialog(
                anonymousLoginDialogViewState(
                    stringProvider = viewModelDependencies.stringProvider,
                    onLoginDialogDismissed = ::onLoginDialogDismissed,
                    onSignUpDialogActionClicked = ::onSignUpDialogActionClicked
                )
            )
            viewModelDependencies.telemetryLogger.logEvent(event = SignupPromptView(originatingTapType = "Cart Bottom Nav"))
            return Outcome.Success(Unit)
        }

        // The cast requires the concrete DefaultHomeUserStoreInteractor. The redirect happens only
        // once, because navigatedToFulfillment is set right after it.
        val userHomeStore = (userHomeStoreInteractor as DefaultHomeUserStoreInteractor).userHomeStore
        if (userHomeStore == null && !modelState.navigatedToFulfillment) {
            handleExternalEvent(CartExternalEvent.DidGoToPrireTixScreen(null))
            // Later loads, such as the refresh on each activation, skip the redirect and fall
            // through to fetching the cart without a store.
            updateState { copy(navigatedToFulfillment = true) }
            return Outcome.Success(Unit)
        }

        // Without a home store, the way to shop and store detail are cleared. The cart result is
        // applied by LoadDataShoppingCartLambda only on success.
        return if (userHomeStore == null) {
            updateState { copy(shopperWaysToShop = null, storeDetail = null) }
            (cartInteractor as DefaultCartInteractor).getShoppingCart()
                .doOnSuccess { LoadDataShoppingCartLambda(this)(it) }
        } else {
            // With a home store, the shopper account is loaded first. The Outcome returned by
            // LoadDataShopperAccountLambda becomes the load result.
            shopperAccountInteractor.getShopperAccount()
                .flatMapSuccess { LoadDataShopperAccountLambda(this)(it) }
        }
    }

    @Suppress("LongMethod")
    override fun mapViewState(currentState: CartModelState): CartViewState {
        val stringProvider = viewModelDependencies.stringProvider
        // isLoading is true before the first load and while loading. It drives every skeleton flag
        // in the Content branch.
        val isLoading = currentState.commonState.dataLoadState == LoadState.Initialized || currentState.commonState.dataLoadState is LoadState.Loading

        val contentState =
            if ((currentState.storeDetail != null) && (currentState.shopperWaysToShop == null || currentState.shopperWaysToShop == WaysToShop.InStore)) {
                val emptyCartTitle = stringProvider.string(Strings.cart_empty_title)
                CartContentViewState.NoEcommFulfillmentSelected(
                    emptyState = SwiftlyEmptyStateViewState(
                        icon = SemanticIcon.Basket,
                        iconColor = SemanticColor.AccentsAccent,
                        title = emptyCartTitle,
                        text = stringProvider.string(Strings.cart_empty_body),
                    ),
                    ctaButtons = with(viewModelDependencies.appConfigurationProvider.ecommConfiguration) {
                        // The first configured button is always shown as primary. The second is
                        // secondary and is null when the configuration has none.
                        CartRedirectButtonsViewState(
                            primary = toButtonViewState(
                                redirectButton = cartRedirectButtons.first,
                                style = SwiftlyButtonStyle.Primary
                            ),
                            secondary = cartRedirectButtons.second?.let {
                                toButtonViewState(
                                    redirectButton = it,
                                    style = SwiftlyButtonStyle.Secondary
                                )
                            }
                        )
                    }
                )
            } else if (currentState.storeDetail != null && currentState.shoppingCart.items.isEmpty() ||
                sessionInteractor.authenticationStatus !is AuthenticationStatus.Authenticated<*>
            ) {
                val emptyCartTitle = stringProvider.string(Strings.cart_empty_title)
                // The empty cart offers only a start-shopping button, which goes through
                // OnStartShoppingClick to DidClickStartShopping.
                CartContentViewState.Empty(
                    emptyState = SwiftlyEmptyStateViewState(
                        icon = SemanticIcon.Basket,
                        iconColor = SemanticColor.AccentsAccent,
                        title = emptyCartTitle,
                        text = stringProvider.string(Strings.cart_empty_subtitle),
                    ),
                    startShoppingButton = SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(
                            text = stringProvider.string(
                                Strings.cart_start_shopping
                            )
                        ),
                        onClick = ::onStartShoppingClicked,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Tall,
                        style = SwiftlyButtonStyle.Primary
                    )
                )
            } else {
                val startCheckoutText = stringProvider.string(Strings.cart_est_total_button_text)
                // The full cart: the total and checkout bar, the coupons note, the receipt and the
                // editable list of lines.
                CartContentViewState.Content(
                    swiftlyTotalActionViewState = SwiftlyTotalActionViewState(
                        title = startCheckoutText,
                        cost = currentState.shoppingCart.price.run {
                            // Shows the discounted total when present, otherwise the list-price
                            // total.
                            totalDiscountPriceText ?: totalListPriceText
                        },
                        buttonViewState = SwiftlyButtonViewState(
                            content = SwiftlyButtonContent.Text(
                                text = stringProvider.string(Strings.cart_checkout_title)
                            ),
                            style = SwiftlyButtonStyle.Primary,
                            state = SwiftlyButtonState.Active,
                            height = SwiftlyButtonHeight.Tall,
                            onClick = ::checkoutOnClick
                        ),
                        isSkeleton = isLoading
                    ),
                    couponsNotSupportedTextViewState = SwiftlyTextViewState(
                        semanticText = SemanticText.Res(Strings.cart_manufacturer_coupons_not_redeemable),
                        typography = SemanticTypography.FootnoteMedium,
                        color = SemanticColor.LayoutOnSurface,
                        skeleton = isLoading
                    ),
                    swiftlyReceiptViewState = SwiftlyReceiptViewState(
                        titleText = stringProvider.string(Strings.cart_receipt_title),
                        subtotalText = run {
                            val itemsCount = currentState.shoppingCart.summary.itemCount
                            // The item count is passed twice to pluralFormatted: once as the
                            // quantity and again as a format argument.
                            stringProvider.pluralFormatted(Strings.cart_receipt_subtotal, itemsCount, itemsCount)
                        },
                        savingsText = stringProvider.string(Strings.cart_receipt_total_savings),
                        savingsAmount = with(currentState.shoppingCart.price) { totalSavingsText },
                        subtotalAmount = with(currentState.shoppingCart.price) { totalListPriceText },
                        isSkeleton = isLoading
                    ),
                    editableListViewState = SwiftlyEditableListViewState.Cart(
                        isSkeleton = isLoading,
                        leadingActions = leadingActions,
                        trailingActions = trailingActions,
                        items = modelState.shoppingCart.items.map { item ->
                            SwiftlyCartItemViewState(
                                id = item.id,
                                cartTitle = item.title,
                                imageViewState = SwiftlyImageViewState(
                                    source = SwiftlyImageSource.Remote(urlString = item.imageUrl),
                                    size = SwiftlyImageSize.XSmall
                                ),
                                priceTemplate = SwiftlyCartItemViewState.PriceTemplate(
                                    totalListPrice = item.price.totalListPriceText,
                                    discountPrice = item.price.totalDiscountPriceText,
                                    discountTitle = item.discount?.title,
                                    savings = item.price.totalSavingsText?.let { totalSavingsText ->
                                        stringProvider.formatted(
                                            key = Strings.cart_product_card_savings,
                                            totalSavingsText
                                        )
                                    }
                                ),
                                stepperViewState = SwiftlyStepperViewState(
                                    height = SwiftlyStepperHeight.Short,
                                    label = with(item.quantity) {
                                        // The label is the selected quantity alone when there is
                                        // no unit. For example, selected 2 with unit "lb" gives "2
                                        // lb".
                                        if (unitOfMeasureText.isEmpty()) {
                                            selected
                                        } else {
                                            buildString {
                                                append(selected)
                                                append(" ")
                                                append(unitOfMeasureText)
                                            }
                                        }
                                    },
                                    onTrailingClick = ::onCartQuantityIncrease,
                                    onLeadingClick = ::onCartQuantityDecrease,
                                    id = item.id
                                ),
                                onClick = { cartItemTap(item.productId) },
                                skeleton = isLoading
                            )
                        }
                    )
                )
            }

        return CartViewState(
            commonViewState = mapCommonState(currentState, stringProvider),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(title = stringProvider.string(Strings.cart_topbar_title)),
            ),
            contentViewState = contentState,
            errorViewState = when (currentState.commonState.error) {
                null -> null
                Error.Network -> SwiftlyEmptyStateViewState(
                    icon = SemanticIcon.NoWifi,
                    iconColor = SemanticColor.AdditionalFail,
                    text = stringProvider.string(Strings.product_details_error_no_network)
                )

                else -> {
                    SwiftlyEmptyStateViewState(
                        icon = SemanticIcon.Warning,
                        iconColor = SemanticColor.AdditionalFail,
                        text = stringProvider.string(Strings.common_error_refresh)
                    )
                }
            }
        )
    }

    /**
     * True, so the screen reloads each time it becomes active. onActive also clears the logging
     * flag then.
     */
    override val refreshOnActive: Boolean
        get() = true

    /**
     * Clearing the flag after the base activation lets the next logCartViewEvent call log again
     * for this activation.
     */
    override fun onActive() {
        super.onActive()
        cartViewLogged = false
    }

    /**
     * The home store lambda always starts. The cart state observer and the checkout lambda each
     * start only when ecomm is enabled, and the flag is checked separately for each.
     */
    override fun onAttached(args: CartArguments) {
        super.onAttached(args)
        launchAttached { OnAttachedHomeStoreLambda(this@DefaultCartViewModel)() }
        if ((cartInteractor as DefaultCartInteractor).isEcommEnabled()) {
            launchAttached { CartStateObserver(this@DefaultCartViewModel)() }
        }
        if ((cartInteractor as DefaultCartInteractor).isEcommEnabled()) {
            launchAttached { OnAttachedCheckoutLambda(this@DefaultCartViewModel)() }
        }
        // Batched quantity requests are only considered when ecomm is enabled. QuantityErrorObserver
        // is started with launchActive, unlike the three actions above.
        if ((cartInteractor as DefaultCartInteractor).isEcommEnabled() &&
            viewModelDependencies.appConfigurationProvider.ecommConfiguration.isBatchItemQuantityRequestsEnabled) {
            launchActive { QuantityErrorObserver(this@DefaultCartViewModel)() }
        }
    }

    override suspend fun handleCommonIntent(intent: CommonIntent) {
        // The flag is cleared before a reload starts, so a cart view logged during the reload is
        // not suppressed.
        if (intent == CommonIntent.OnRefresh) cartViewLogged = false
        // Every common intent, including refresh, is then handled by the base class.
        super.handleCommonIntent(intent)
    }
}
