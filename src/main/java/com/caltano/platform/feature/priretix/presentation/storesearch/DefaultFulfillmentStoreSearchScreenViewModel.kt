/*
 * Runs the store search screen as a composite over one child, the store search result view model,
 * folding its external events into this screen's model state or re-emitting them enriched with
 * screen data. Query changes go to the child; choosing a store saves it, first asks to empty a
 * non-empty cart, or is ignored while a save runs. Saving reads the shopper account, writes store
 * and way to shop back, and maps the result to a router event, with a toast on failure. onAttached
 * seeds state from arguments and keeps the shopper's store current from the account flow.
 */
package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.model.LoginWithStoreResult
import com.caltano.platform.domain.auth.model.ShopperAccountUpdateResult
import com.caltano.platform.domain.cart.CartInteractor
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.feature.cart.presentation.mapper.emptyYourCartDialogViewState
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.ui.priretix.presentation.api.util.toAvailableWayToShop
import com.caltano.platform.ui.priretix.presentation.api.util.toFulfillmentMethod
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The store search screen: its query goes to the store search result child, whose found and selected
 * stores it keeps; "shop this store" saves the selected store and the screen's way to shop on the
 * shopper account (after the cart is emptied, when it holds items).
 */
internal class DefaultFulfillmentStoreSearchScreenViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    override val storeSearchResultViewModel: FulfillmentStoreSearchResultViewModel,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val cartInteractor: CartInteractor,
) : CompositeViewModel<
    FulfillmentStoreSearchScreenModelState,
    FulfillmentStoreSearchScreenArguments,
    FulfillmentStoreSearchScreenIntent,
    FulfillmentStoreSearchScreenViewState,
    FulfillmentStoreSearchScreenExternalEvent>(
    listOf(storeSearchResultViewModel),
    singleThreadDispatcher,
    viewModelDependencies,
    FulfillmentStoreSearchScreenModelStateFactory,
), FulfillmentStoreSearchScreenViewModel {

    /**
     * Every child gets the same arguments, the search location and fulfillment method given to
     * this screen, and the child parameter is not inspected; the composite is built with exactly
     * one child.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: FulfillmentStoreSearchScreenArguments): Arguments =
        FulfillmentStoreSearchResultArguments(args.searchUserLocation, args.fulfillmentMethod)

    /**
     * Only five child events are handled, and any other, such as DidStoreSearchFailed or
     * DidTapPickup, reaches the else branch and is dropped. DidTapMap and DidTapStoreInfo are
     * rebuilt as screen events carrying values from this screen's model state.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is FulfillmentStoreSearchResultExternalEvent.DidFindStores -> updateState {
                // A search result replaces the selected id and its ways to shop together, so the
                // two never come from different searches; storesFound is false for both a null and
                // an empty list, e.g. stores = emptyList() leaves mapViewState with no shop
                // button.
                copy(
                    selectedStoreWaysToShop = externalEvent.storeWaysToShop,
                    selectedStoreId = externalEvent.selectedStoreId,
                    storesFound = !externalEvent.stores.isNullOrEmpty(),
                    queryCoordinates = externalEvent.coordinates,
                )
            }
            is FulfillmentStoreSearchResultExternalEvent.DidSelectStore -> updateState {
                // A new selection overwrites id and ways to shop together, leaving storesFound and
                // the query coordinates from the last search as they were.
                copy(selectedStoreId = externalEvent.storeId, selectedStoreWaysToShop = externalEvent.storeWaysToShop)
            }
            is FulfillmentStoreSearchResultExternalEvent.DidSearchByUserLocation -> updateState {
                // Puts the resolved location text in the search bar and hides the current-location
                // button; in this class only the initial state sets that flag true, so it stays
                // hidden.
                copy(searchQuery = externalEvent.locationText, showCurrentLocationButton = false)
            }
            is FulfillmentStoreSearchResultExternalEvent.DidTapMap -> handleExternalEvent(
                FulfillmentStoreSearchScreenExternalEvent.DidTapMap(
                    modelState.queryCoordinates,
                    modelState.fulfillmentMethod ?: FulfillmentMethod.INSTORE,
                    externalEvent.searchAllStores,
                )
            )
            is FulfillmentStoreSearchResultExternalEvent.DidTapStoreInfo -> handleExternalEvent(
                FulfillmentStoreSearchScreenExternalEvent.DidTapStoreInfo(
                    externalEvent.storeId,
                    externalEvent.fulfillmentMethod,
                    externalEvent.coordinates,
                    modelState.showFlyersButton,
                )
            )
            else -> Unit
        }
    }

    /**
     * The SelectStore checks read the state snapshot passed in, while setSelectedStore reads the
     * live modelState.
     */
    override suspend fun handleIntent(state: FulfillmentStoreSearchScreenModelState, intent: FulfillmentStoreSearchScreenIntent) {
        when (intent) {
            is FulfillmentStoreSearchScreenIntent.OnSearchQueryChanged -> {
                // The bar's text is stored before the child is asked to search, so it follows the
                // shopper's typing whatever the search outcome.
                updateState { copy(searchQuery = intent.searchQuery) }
                // initiatedByUser is passed as true, marking the search as the shopper's own
                // typing.
                storeSearchResultViewModel.onIntent(FulfillmentStoreSearchResultIntent.OnSearchByQuery(intent.searchQuery, true))
            }
            // A cart with items is emptied only once the shopper agrees.
            FulfillmentStoreSearchScreenIntent.SelectStore -> if (state.isSettingStore) {
                // While a save runs the tap does nothing, so a second tap cannot start a second
                // account update.
                Unit
            } else if (state.isShoppingCartEmpty) {
                // With an empty cart the store is saved straight away, with no dialog.
                setSelectedStore()
            } else {
                // The confirm action re-enters through onIntent with OnEmptyCartConfirmed instead
                // of deleting here; dismissing only closes the dialog, leaving store and cart
                // unchanged.
                showDialog(
                    emptyYourCartDialogViewState(
                        viewModelDependencies.stringProvider,
                        ::dismissDialog,
                    ) { onIntent(FulfillmentStoreSearchScreenIntent.OnEmptyCartConfirmed) }
                )
            }
            FulfillmentStoreSearchScreenIntent.OnEmptyCartConfirmed -> {
                dismissDialog()
                // The flag goes true before the cart delete, not only in setSelectedStore, so the
                // shop button shows loading and SelectStore is ignored for the whole
                // delete-then-save sequence.
                updateState { copy(isSettingStore = true) }
                // The store is saved only after the delete succeeds; if it fails, onStoreNotSet
                // clears the flag and shows the error toast, and the account is not touched.
                cartInteractor.deleteShoppingCartItems()
                    .doOnSuccess { setSelectedStore() }
                    .doOnError { onStoreNotSet() }
            }
        }
    }

    /**
     * Saves modelState's selected store and the derived way to shop to the shopper account, then
     * tells the router how it went.
     */
    private suspend fun setSelectedStore() {
        // With no selected store it returns before touching state or the account.
        val storeId = modelState.selectedStoreId ?: return
        // The way to shop is derived from the screen's fulfillment method against the selected
        // store's ways to shop; with no fulfillment method it is null, and null is then written as
        // the account's waysToShop.
        val wayToShop = modelState.fulfillmentMethod?.toAvailableWayToShop(modelState.selectedStoreWaysToShop)
        updateState { copy(isSettingStore = true) }
        // flatMapSuccess chains the update onto the fetch, so a failed fetch skips the update and,
        // like a failed update, ends in doOnError.
        shopperAccountInteractor.getShopperAccount().flatMapSuccess { account ->
            if (account == null) {
                // A missing account becomes a NotFound error, taking the same toast path as a
                // failed call.
                Outcome.Error(Error.NotFound)
            } else {
                // Only the selected store and ways to shop change; every other attribute comes
                // from the fetched account.
                shopperAccountInteractor.updateShopperAccount(
                    account.attributes.copy(selectedStore = storeId, waysToShop = wayToShop?.value)
                )
            }
        }.doOnSuccess { result ->
            updateState { copy(isSettingStore = false, userStoreId = storeId, userWaysToShop = wayToShop) }
            // The local store and way to shop are set first, so unchanged becomes true for the new
            // store. Each update result maps to one router event: a plain account update to
            // DidSaveFulfillmentMethod and each of the three LoginWithStoreResult values to its
            // own event.
            handleExternalEvent(
                when (result) {
                    is ShopperAccountUpdateResult.ShopperAccountResult -> FulfillmentStoreSearchScreenExternalEvent.DidSaveFulfillmentMethod
                    is ShopperAccountUpdateResult.StoreUpdateWithAuthFlowResult -> when (result.value) {
                        LoginWithStoreResult.LOYALTY_ID_REQUIRED -> FulfillmentStoreSearchScreenExternalEvent.DidValidateButLoyaltyIdRequired
                        LoginWithStoreResult.SMS_CODE_EXPIRED -> FulfillmentStoreSearchScreenExternalEvent.DidValidateButSmsCodeExpired
                        LoginWithStoreResult.SUCCESS -> FulfillmentStoreSearchScreenExternalEvent.DidSelectStoreInAppCardLoginFlow
                    }
                }
            )
        }.doOnError { onStoreNotSet() }
    }

    /**
     * Shared failure path for the cart delete, a missing account, and a failed fetch or update:
     * clears the loading flag so the shop button is active again, then shows a generic error
     * toast.
     */
    private fun onStoreNotSet() {
        updateState { copy(isSettingStore = false) }
        val message = viewModelDependencies.stringProvider.string(Strings.common_error)
        showToastAlert(ToastAlertViewState.Error("", SemanticText.Raw(message), null, SemanticIcon.Error, null, null))
    }

    /**
     * Builds the screen from model state alone; each button is null when its condition does not
     * hold.
     */
    override fun mapViewState(currentState: FulfillmentStoreSearchScreenModelState): FulfillmentStoreSearchScreenViewState {
        val stringProvider = viewModelDependencies.stringProvider
        // Present only while showCurrentLocationButton is true; its click goes straight to the
        // child's location search, not through this screen's handleIntent.
        val currentLocationButton = SwiftlyButtonViewState(
            content = SwiftlyButtonContent.IconWithText(
                icon = SwiftlyButtonIcon(icon = SemanticIcon.Location, orientation = SwiftlyIconOrientation.Leading),
                text = stringProvider.string(Strings.fulfillment_selector_location),
            ),
            style = SwiftlyButtonStyle.Secondary,
            state = SwiftlyButtonState.Active,
            height = SwiftlyButtonHeight.Tall,
            onClick = { storeSearchResultViewModel.onIntent(FulfillmentStoreSearchResultIntent.OnSearchByCurrentLocation) },
        ).takeIf { currentState.showCurrentLocationButton }
        // Nothing to shop at until a store is found and selected; the shopper's own store and way
        // to shop leave the button inactive.
        val shopThisStoreButton = currentState.selectedStoreId?.takeIf { currentState.storesFound }?.let { storeId ->
            val unchanged = storeId == currentState.userStoreId &&
                currentState.fulfillmentMethod == currentState.userWaysToShop.toFulfillmentMethod()
            // Example: userStoreId 12, selected store 12, and userWaysToShop mapping to the
            // screen's fulfillment method make unchanged true and the button Inactive; selecting
            // store 15 makes it Active.
            SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text(stringProvider.string(Strings.fulfillment_selector_confirm)),
                style = SwiftlyButtonStyle.Primary,
                state = when {
                    // Loading is checked before unchanged, so a running save shows loading even
                    // for the shopper's current store.
                    currentState.isSettingStore -> SwiftlyButtonState.Loading
                    unchanged -> SwiftlyButtonState.Inactive
                    else -> SwiftlyButtonState.Active
                },
                height = SwiftlyButtonHeight.Tall,
                onClick = { onIntent(FulfillmentStoreSearchScreenIntent.SelectStore) },
            )
        }
        // The bar's text comes from model state, and each edit returns as OnSearchQueryChanged,
        // which writes it back there and searches.
        return FulfillmentStoreSearchScreenViewState(
            commonViewState = mapCommonState(currentState, stringProvider),
            searchBarViewState = SwiftlySearchBarViewState(
                text = currentState.searchQuery,
                hint = stringProvider.string(Strings.fulfillment_selector_search),
                onValueChanged = { onIntent(FulfillmentStoreSearchScreenIntent.OnSearchQueryChanged(it)) },
            ),
            currentLocationButtonViewState = currentLocationButton,
            shopThisStoreButtonViewState = shopThisStoreButton,
        )
    }

    override fun onAttached(args: FulfillmentStoreSearchScreenArguments) {
        super.onAttached(args)
        // fulfillmentMethod stays null until this runs, so intents before attachment derive no way
        // to shop.
        updateState { copy(fulfillmentMethod = args.fulfillmentMethod, showFlyersButton = args.showFlyersButton) }
        launchAttached {
            // Each account emission overwrites the shopper's store and way to shop, and a null
            // account clears both to null.
            shopperAccountInteractor.shopperAccountFlow.collect { account ->
                updateState {
                    copy(
                        userStoreId = account?.attributes?.selectedStore,
                        userWaysToShop = account?.attributes?.waysToShop?.let(WaysToShop::fromValue),
                    )
                }
            }
        }
        // The cart flow is collected only when e-commerce is enabled; otherwise
        // isShoppingCartEmpty keeps its initial true and SelectStore never asks to empty the cart.
        if (cartInteractor.isEcommEnabled()) {
            launchAttached {
                // Any emission whose cart has no items sets the flag true again, restoring the
                // direct save path.
                cartInteractor.cartState.collect { cart -> updateState { copy(isShoppingCartEmpty = cart.items.isEmpty()) } }
            }
        }
    }
}

/** An empty query, nothing found or selected yet, the current-location button shown. */
internal object FulfillmentStoreSearchScreenModelStateFactory : ModelStateFactory {
    /**
     * isShoppingCartEmpty and showFlyersButton start true: onAttached replaces showFlyersButton
     * from the arguments, and only the cart flow changes isShoppingCartEmpty. fulfillmentMethod
     * starts null until onAttached sets it.
     */
    override fun initialModelState(): ModelState = FulfillmentStoreSearchScreenModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        searchQuery = "",
        fulfillmentMethod = null,
        selectedStoreWaysToShop = null,
        selectedStoreId = null,
        userStoreId = null,
        userWaysToShop = null,
        storesFound = false,
        queryCoordinates = null,
        showCurrentLocationButton = true,
        isShoppingCartEmpty = true,
        showFlyersButton = true,
        isSettingStore = false,
    )
}
