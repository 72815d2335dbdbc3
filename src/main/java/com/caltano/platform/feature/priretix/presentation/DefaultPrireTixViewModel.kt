/*
 * Runs a store-selection screen that hosts three child view models (in-store, delivery and
 * pick-up) and switches between them with a segmented control. Arguments are applied on attach,
 * and the shopper account loaded in loadData supplies the saved store and the default fulfillment
 * method. Child external events are re-emitted as PrireTixExternalEvent values tagged with the
 * matching fulfillment method and the current flyers flag. Choosing delivery or pick-up needs an
 * authenticated session; guests get a sign-up dialog instead. Shopping at another store, or
 * in-store, while the cart holds items first asks to empty the cart; the shopper account is
 * updated after that.
 */
package com.caltano.platform.feature.priretix.presentation

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.cart.CartInteractor
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.feature.cart.presentation.mapper.emptyYourCartDialogViewState
import com.caltano.platform.feature.priretix.presentation.delivery.PrireTixDeliveryArguments
import com.caltano.platform.feature.priretix.presentation.delivery.PrireTixDeliveryExternalEvent
import com.caltano.platform.feature.priretix.presentation.delivery.PrireTixDeliveryIntent
import com.caltano.platform.feature.priretix.presentation.delivery.PrireTixDeliveryViewModel
import com.caltano.platform.feature.priretix.presentation.instore.PrireTixInStoreArguments
import com.caltano.platform.feature.priretix.presentation.instore.PrireTixInStoreExternalEvent
import com.caltano.platform.feature.priretix.presentation.instore.PrireTixInStoreIntent
import com.caltano.platform.feature.priretix.presentation.instore.PrireTixInStoreViewModel
import com.caltano.platform.feature.priretix.presentation.pickup.PrireTixPickUpArguments
import com.caltano.platform.feature.priretix.presentation.pickup.PrireTixPickUpExternalEvent
import com.caltano.platform.feature.priretix.presentation.pickup.PrireTixPickUpIntent
import com.caltano.platform.feature.priretix.presentation.pickup.PrireTixPickUpViewModel
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.WaysToShopConfig
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.ModalButtonRole
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SegmentStyle
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlySegmentViewState
import com.caltano.platform.ui.componentCore.SwiftlySegmentedControlViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.util.coordinates.SwiftlyLatLong
import kotlinx.coroutines.CoroutineDispatcher
import app.fulfillment.state.FulfillmentArgumentsUpdater
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.ui.priretix.presentation.api.util.toFulfillmentMethod

/**
 * The three children are handed to the composite in this order, and getChildArguments has to
 * recognise each of these same instances or it throws.
 */
internal class DefaultPrireTixViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    override val inStoreViewModel: PrireTixInStoreViewModel,
    override val deliveryViewModel: PrireTixDeliveryViewModel,
    override val pickUpViewModel: PrireTixPickUpViewModel,
    internal val shopperAccountInteractor: ShopperAccountInteractor,
    private val sessionInteractor: DefaultSessionInteractor,
    private val cartInteractor: CartInteractor,
    val viewModelDependencies: ViewModelDependencies,
) : CompositeViewModel<
    PrireTixViewModelState,
    PrireTixArguments,
    Any,
    PrireTixViewState,
    PrireTixExternalEvent>(
    listOf(inStoreViewModel, deliveryViewModel, pickUpViewModel),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = PrireTixViewModelStateFactory()
),
    PrireTixViewModel {

    override val refreshOnActive: Boolean
        get() = true

    /**
     * Rebuilt from the model state on every change; besides currentState it reads dataLoadState
     * and the app configuration, so the result also depends on load progress.
     */
    override fun mapViewState(currentState: PrireTixViewModelState): PrireTixViewState {
        val stringProvider = viewModelDependencies.stringProvider
        val commonViewState = mapCommonState(currentState, stringProvider)

        // Only Initialized or exactly Loading(false) counts as loading here, so a Loading(true)
        // state still shows the title and the active method without the skeleton.
        val isLoading = dataLoadState is LoadState.Initialized || dataLoadState == LoadState.Loading(false)

        val segmentedControl = if (currentState.showWaysToShopButtons) {
            val selectedMethod = currentState.selectedFulfillmentMethod
            // During Initialized or Loading this list is empty, so the control shows only its
            // skeleton; segment order follows the configured ways to shop.
            val segments = getAvailableFulfillmentMethods().map {
                SwiftlySegmentViewState(
                    id = it.name,
                    internalStyle = SegmentStyle.IconText(
                        icon = when (it) {
                            FulfillmentMethod.INSTORE -> SemanticIcon.InStore
                            FulfillmentMethod.DELIVERY -> SemanticIcon.Delivery
                            FulfillmentMethod.PICKUP -> SemanticIcon.Pickup
                        },
                        textString = when (it) {
                            FulfillmentMethod.INSTORE -> stringProvider.string(Strings.fulfillment_selector_instore)
                            FulfillmentMethod.DELIVERY -> stringProvider.string(Strings.fulfillment_selector_delivery)
                            FulfillmentMethod.PICKUP -> stringProvider.string(Strings.fulfillment_selector_pickup)
                        }
                    ),
                    selected = dataLoadState !is LoadState.Initialized &&
                        dataLoadState !is LoadState.Loading &&
                        selectedMethod == it
                )
            }
            SwiftlySegmentedControlViewState(
                segments = segments,
                selectedSegmentId = selectedMethod?.name ?: "",
                skeleton = isLoading,
                onTapped = this::onFulfillmentMethodSelected
            )
        } else {
            null
        }

        // Kept null while loading, so no fulfillment option is reported to the view until data is
        // ready.
        val activeMethod = if (!isLoading) {
            currentState.selectedFulfillmentMethod
        } else {
            null
        }

        val title = if (!isLoading) {
            // With the ways-to-shop buttons hidden, the screen is only a store picker and is
            // titled that way.
            if (currentState.showWaysToShopButtons) {
                stringProvider.string(Strings.fulfillment_selector_title)
            } else {
                stringProvider.string(Strings.store_locator_select_store)
            }
        } else {
            ""
        }

        var trailingContent: List<TopBarTrailingContent>? = null

        // Cancel takes priority: when both canCancel and showSkipButton are set, only the cancel
        // action appears.
        if (currentState.canCancel) {
            trailingContent = listOf(
                TopBarTrailingContent.Text(
                    stringProvider.string(Strings.common_cancel),
                    { onCancel() }
                )
            )
        } else if (currentState.showSkipButton) {
            trailingContent = listOf(
                TopBarTrailingContent.Text(
                    stringProvider.string(Strings.common_skip),
                    { onSkip() }
                )
            )
        }

        return PrireTixViewState(
            commonViewState = commonViewState,
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = title,
                    trailingContent = trailingContent
                ),
                true
            ),
            swiftlySegmentedControlViewState = segmentedControl,
            prireTixOption = activeMethod
        )
    }

    /**
     * The base attach runs first, then the arguments are folded into the model state before any
     * method is selected.
     */
    override fun onAttached(arguments: PrireTixArguments) {
        val fulfillmentArguments = arguments
        super.onAttached(fulfillmentArguments)

        updateState(FulfillmentArgumentsUpdater(fulfillmentArguments, this))

        // A method already in the model state wins over the one in the arguments. For example,
        // state PICKUP with argument DELIVERY re-selects PICKUP. Selection goes through
        // onFulfillmentMethodSelected, so the sign-in gate applies here too.
        fulfillmentArguments.selectedFulfillmentMethod?.let {
            onFulfillmentMethodSelected(
                modelState.selectedFulfillmentMethod?.name ?: it.name
            )
        }
        // Without ecommerce the cart is not observed and isShoppingCartEmpty keeps whatever value
        // the state factory gave it, which onShopThisStore then relies on.
        if (cartInteractor.isEcommEnabled()) {
            launchAttached {
                // Keeps the cart's emptiness in the state, so choosing another store can ask first
                cartInteractor.cartState.collect { cart ->
                    updateState { copy(isShoppingCartEmpty = cart.items.isEmpty()) }
                }
            }
        }
    }

    /**
     * Each child gets a fixed argument object; nothing from args is passed on. Children are
     * matched by equality against the three injected instances.
     */
    override fun getChildArguments(
        child: MviViewModel<*, *, *, *>,
        args: PrireTixArguments
    ): Any = args.run {
        when (child) {
            inStoreViewModel -> PrireTixInStoreArguments
            deliveryViewModel -> PrireTixDeliveryArguments
            pickUpViewModel -> PrireTixPickUpArguments
            else -> throw IllegalArgumentException("Unknown child $child")
        }
    }

    /**
     * Branches are tried in order and the first match wins. Events that match no branch are
     * dropped without any effect. showFlyersButton is read from the model state at the moment the
     * event arrives.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when {
            externalEvent is PrireTixInStoreExternalEvent.DidClickStoreSearch -> {
                handleExternalEvent(
                    PrireTixExternalEvent.DidClickStoreSearch(
                        searchUserLocation = externalEvent.searchUserLocation,
                        fulfillmentMethod = FulfillmentMethod.INSTORE,
                        showFlyersButton = modelState.showFlyersButton
                    )
                )
            }

            externalEvent is PrireTixPickUpExternalEvent.DidClickStoreSearch -> {
                handleExternalEvent(
                    PrireTixExternalEvent.DidClickStoreSearch(
                        searchUserLocation = externalEvent.searchUserLocation,
                        fulfillmentMethod = FulfillmentMethod.PICKUP,
                        showFlyersButton = modelState.showFlyersButton
                    )
                )
            }

            // These two delivery events are compared with == rather than matched by type, so they
            // must be singleton values.
            externalEvent == PrireTixDeliveryExternalEvent.DidTapAddNewDeliveryAddress -> {
                handleExternalEvent(PrireTixExternalEvent.DidAddNewDeliveryAddress)
            }

            externalEvent == PrireTixDeliveryExternalEvent.DidTapHomeDeliveryAddress -> {
                handleExternalEvent(PrireTixExternalEvent.DidClickHomeDeliveryAddress)
            }

            // See details
            externalEvent is PrireTixPickUpExternalEvent.DidClickSeeStoreDetails -> {
                handleExternalEvent(
                    PrireTixExternalEvent.DidTapStoreInfo(
                        storeId = externalEvent.storeId,
                        fulfillmentMethod = FulfillmentMethod.PICKUP,
                        showFlyersButton = modelState.showFlyersButton,
                        coordinates = externalEvent.coordinates
                    )
                )
            }

            externalEvent is PrireTixInStoreExternalEvent.DidClickSeeStoreDetails -> {
                handleExternalEvent(
                    PrireTixExternalEvent.DidTapStoreInfo(
                        storeId = externalEvent.storeId,
                        fulfillmentMethod = FulfillmentMethod.INSTORE,
                        showFlyersButton = modelState.showFlyersButton,
                        coordinates = externalEvent.coordinates
                    )
                )
            }
            // Delivery reports store details under a different event name than the other two
            // children but maps to the same parent event.
            externalEvent is PrireTixDeliveryExternalEvent.DidTapStoreInfo -> {
                handleExternalEvent(
                    PrireTixExternalEvent.DidTapStoreInfo(
                        storeId = externalEvent.storeId,
                        fulfillmentMethod = FulfillmentMethod.DELIVERY,
                        showFlyersButton = modelState.showFlyersButton,
                        coordinates = externalEvent.coordinates
                    )
                )
            }

            // This switches to pick-up directly through updateState, bypassing the authentication
            // check in onFulfillmentMethodSelected, and then notifies the children.
            externalEvent is PrireTixDeliveryExternalEvent.DidTapExplorePickUp -> {
                updateState { copy(selectedFulfillmentMethod = FulfillmentMethod.PICKUP) }
                onFulfillmentMethodVisible(FulfillmentMethod.PICKUP)
            }
            // Delivery and in-store fix the ways-to-shop value, while pick-up forwards the value
            // carried by its own event.
            externalEvent is PrireTixDeliveryExternalEvent.DidTapShopThisStore -> {
                onShopThisStore(externalEvent.storeId, waysToShop = WaysToShop.Delivery)
            }
            externalEvent is PrireTixPickUpExternalEvent.DidTapShopThisStore -> {
                onShopThisStore(
                    externalEvent.storeId,
                    waysToShop = externalEvent.waysToShop
                )
            }
            externalEvent is PrireTixInStoreExternalEvent.DidTapShopThisStore -> {
                onShopThisStore(externalEvent.storeId, waysToShop = WaysToShop.InStore)
            }
            externalEvent is PrireTixPickUpExternalEvent.DidTapMap -> {
                didTapMap(
                    coordinates = externalEvent.coordinates,
                    currentMethod = FulfillmentMethod.PICKUP
                )
            }
            externalEvent is PrireTixDeliveryExternalEvent.DidTapMap -> {
                didTapMap(
                    coordinates = externalEvent.coordinates,
                    currentMethod = FulfillmentMethod.DELIVERY
                )
            }
            externalEvent is PrireTixInStoreExternalEvent.DidTapMap -> {
                didTapMap(
                    coordinates = externalEvent.coordinates,
                    currentMethod = FulfillmentMethod.INSTORE
                )
            }
        }
    }

    /**
     * Back presses are forwarded only when cancelling is allowed; otherwise they are swallowed.
     * All other common intents pass through unchanged.
     */
    override suspend fun handleCommonIntent(intent: CommonIntent) {
        if (intent == CommonIntent.OnBackPressed) {
            if (modelState.canCancel) {
                super.handleCommonIntent(intent)
            }
        } else {
            super.handleCommonIntent(intent)
        }
    }

    /**
     * The screen's own intents are ignored; user actions reach it through callbacks and child
     * events instead.
     */
    override suspend fun handleIntent(
        state: PrireTixViewModelState,
        intent: Any
    ) {
        return Unit
    }

    /**
     * A null account or missing attributes leave shopperStoreId and shopperWaysToShop null. An
     * already selected method is kept; otherwise it is derived from the account's ways to shop.
     * The children are then told which method is visible.
     */
    override suspend fun loadData(
        reload: Boolean
    ) = shopperAccountInteractor.getShopperAccount()
        .doOnSuccess { account ->
            val waysToShop = account?.attributes?.waysToShop?.let(WaysToShop::fromValue)
            updateState {
                copy(
                    shopperStoreId = account?.attributes?.selectedStore,
                    shopperWaysToShop = waysToShop,
                    selectedFulfillmentMethod = selectedFulfillmentMethod ?: waysToShop.toFulfillmentMethod(),
                )
            }
            onFulfillmentMethodVisible(modelState.selectedFulfillmentMethod)
        }

    /**
     * Configuration entries map one to one onto methods, so duplicates in the configuration would
     * produce duplicate segments with equal ids.
     */
    internal fun getAvailableFulfillmentMethods(): List<FulfillmentMethod> {
        val waysToShop =
            viewModelDependencies.appConfigurationProvider
                .ecommConfiguration.waysToShop.map {
                    when (it) {
                        WaysToShopConfig.Delivery -> FulfillmentMethod.DELIVERY
                        WaysToShopConfig.InStore -> FulfillmentMethod.INSTORE
                        WaysToShopConfig.Pickup -> FulfillmentMethod.PICKUP
                    }
                }

        // Any Loading state or Initialized yields an empty list; every other load state returns
        // the configured methods.
        if (dataLoadState !is LoadState.Loading &&
            dataLoadState != LoadState.Initialized
        ) {
            return waysToShop

        }
        return emptyList()
    }

    /**
     * methodName is an enum constant name, as used for the segment ids; an unknown name returns
     * without any change.
     */
    internal fun onFulfillmentMethodSelected(methodName: String) {
        val method = try {
            FulfillmentMethod.valueOf(methodName)
        } catch (_: IllegalArgumentException) {
            null
        } ?: return
        // Guests may only pick in-store. For example, an unauthenticated tap on "DELIVERY" shows
        // the sign-up dialog and leaves the selection as it was, while "INSTORE" is applied at
        // once.
        if (sessionInteractor.authenticationStatus !is AuthenticationStatus.Authenticated &&
            (method == FulfillmentMethod.DELIVERY || method == FulfillmentMethod.PICKUP)
        ) {
            val stringProvider = viewModelDependencies.stringProvider
            val title = stringProvider.string(Strings.modal_create_account_title)
            val message = stringProvider.string(Strings.modal_create_account_body)
            // The leading strings are the button ids, one per role.
            val cancel = ModalButtonViewState(
                "ModalButtonViewState.cancellation",
                label = stringProvider.string(Strings.cart_signup_dialog_not_now),
                action = this@DefaultPrireTixViewModel::dismissDialog,
                role = ModalButtonRole.CANCEL
            )
            val confirm = ModalButtonViewState(
                "ModalButtonViewState.signupsignin",
                label = stringProvider.string(Strings.modal_create_account_button),
                action = this@DefaultPrireTixViewModel::onSignInDialogTap,
                role = ModalButtonRole.CONFIRMATION
            )
            showDialog(
                SwiftlyDialogViewState.ModalNoIcon(
                    title = title,
                    description = message,
                    buttons = listOf(cancel, confirm),
                    onDismissRequest = ::dismissDialog
                )
            )
        } else {
            // State is updated before the children are notified, so a child reacting to the intent
            // sees the new selection in the parent.
            updateState { copy(selectedFulfillmentMethod = method) }
            onFulfillmentMethodVisible(method)
        }
    }

    /**
     * Only the delivery child gets explicit shown and hidden signals. The in-store and pick-up
     * children only receive OnVisible and are never told they were hidden. Selecting delivery
     * sends nothing to the other two, and null does nothing.
     */
    internal fun onFulfillmentMethodVisible(method: FulfillmentMethod?) {
        when (method) {
            FulfillmentMethod.INSTORE -> {
                inStoreViewModel.onIntent(PrireTixInStoreIntent.OnVisible)
                deliveryViewModel.onIntent(PrireTixDeliveryIntent.OnVisibilityChanged(false))
            }

            FulfillmentMethod.DELIVERY -> {
                deliveryViewModel.onIntent(PrireTixDeliveryIntent.OnVisibilityChanged(true))
            }

            FulfillmentMethod.PICKUP -> {
                pickUpViewModel.onIntent(PrireTixPickUpIntent.OnVisible)
                deliveryViewModel.onIntent(PrireTixDeliveryIntent.OnVisibilityChanged(false))
            }

            null -> Unit
        }
    }

    private fun didTapMap(coordinates: SwiftlyLatLong?, currentMethod: FulfillmentMethod) {
        handleExternalEvent(
            PrireTixExternalEvent.DidTapMap(
                coordinates = coordinates,
                fulfillmentMethod = currentMethod,
                showFlyersButton = modelState.showFlyersButton
            )
        )
    }

    /**
     * The check uses the latest model state, fed by the cart observer in onAttached and by
     * emptyShoppingCart.
     */
    private fun onShopThisStore(storeId: String, waysToShop: WaysToShop) {
        // Check for shopping cart items
        val checkoutState = modelState
        // The cart dialog appears when the cart has items and either the store differs from the
        // shopper's saved store or the choice is in-store. With saved store "A" and items in the
        // cart, delivery at "A" goes straight through, delivery at "B" asks first, and in-store at
        // "A" also asks. An empty cart never asks.
        if (!checkoutState.isShoppingCartEmpty
            && (checkoutState.shopperStoreId != storeId || waysToShop == WaysToShop.InStore)
        ) {
            // Confirming the dialog hands storeId and waysToShop to EmptyShoppingCartAction;
            // dismissing it only closes the dialog.
            val emptyCartDialogViewState = emptyYourCartDialogViewState(
                stringProvider = viewModelDependencies.stringProvider,
                onDismiss = ::dismissDialog,
                onConfirm = EmptyShoppingCartAction(this, storeId, waysToShop)
            )
            showDialog(emptyCartDialogViewState)
        } else {
            launchActive {
                updateShopperAccountFlow(storeId = storeId, shop = waysToShop)
            }
        }
    }

    /**
     * Shows a generic error toast with no subtitle or trailing action; emptyShoppingCart uses it
     * when deleting the cart items fails.
     */
    internal fun showCommonErrorAlert() {
        showToastAlert(
            ToastAlertViewState.Error(
                id = "",
                titleSemanticText = SemanticText.Raw(viewModelDependencies.stringProvider.string(Strings.common_error)),
                subtitleSemanticText = null,
                leadingIcon = SemanticIcon.Error,
                trailingIcon = null,
                onTrailingIconClicked = null,
            )
        )
    }
    private fun onCancel() = navigateBack()

    /** Skipping the store choice is asked once more before it is saved. */
    private fun onSkip() {
        // The skip itself runs only from the dialog's call-to-action, inside launchActive; cancel
        // and dismiss just close the dialog.
        val stringProvider = viewModelDependencies.stringProvider
        showDialog(
            SwiftlyDialogViewState.ModalNoIcon(
                title = stringProvider.string(Strings.identity_skip_confirmation_title),
                description = stringProvider.string(Strings.identity_skip_confirmation_text),
                buttons = ModalButtonViewState.defaultButtons(
                    cancelButtonText = stringProvider.string(Strings.common_cancel),
                    callToActionText = stringProvider.string(Strings.common_skip),
                    onCancel = ::dismissDialog,
                    onCallToAction = { launchActive { handleSkipConfirmed() } },
                ),
                onDismissRequest = ::dismissDialog,
            )
        )
    }

    private fun onSignInDialogTap() {
        // The dialog is closed before the sign-in event is emitted, so it is no longer shown when
        // navigation happens.
        dismissDialog()
        handleExternalEvent(PrireTixExternalEvent.DidTapSignIn)
    }

    /** Empties the cart, then saves the chosen store; a failed emptying keeps the store as it was. */
    fun emptyShoppingCart(waysToShop: WaysToShop, storeId: String) {
        // The parameter order here is waysToShop then storeId, the reverse of onShopThisStore, so
        // callers must take care not to swap them.
        dismissDialog()
        launchActive {
            // On success, the cart returned by the delete call sets isShoppingCartEmpty, and only
            // then is the shopper account updated with the chosen store and way to shop. On
            // failure an error toast is shown.
            cartInteractor.deleteShoppingCartItems()
                .doOnError { showCommonErrorAlert() }
                .flatMapSuccess { cart ->
                    updateState { copy(isShoppingCartEmpty = cart.items.isEmpty()) }
                    Outcome.Success(Unit)
                }
                .doOnSuccess { updateShopperAccountFlow(storeId = storeId, shop = waysToShop) }
        }
    }
}
