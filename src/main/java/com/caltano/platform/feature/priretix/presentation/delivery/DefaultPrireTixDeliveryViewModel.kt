/*
 * Shows the delivery section of the fulfillment selector. When delivery is configured and the
 * shopper is authenticated, it loads the shopper's default address and then asks the child store
 * search view model to search by that address's postal code. The child reports results, failures
 * and selections back as external events, and these are folded into the model state. The view
 * state is rebuilt from that state: skeletons while loading, an add-address prompt, the address
 * card, the stores list with one action button, and error views. A search needs both a loaded
 * address and a visible view, so it is attempted after the address arrives and again after every
 * visibility change.
 */
package com.caltano.platform.feature.priretix.presentation.delivery

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.priretix.impl.DefaultShopperAddressInteractor
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultArguments
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultExternalEvent
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultIntent
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultViewModel
import com.caltano.platform.feature.priretix.presentation.util.getStoresListHeadLineViewState
import com.caltano.platform.feature.priretix.presentation.util.getStoresVerticalListViewState
import com.caltano.platform.framework.config.WaysToShopConfig
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.errors.asEmptyStateDisplayError
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapError
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyAddressItemStyle
import com.caltano.platform.ui.componentCore.SwiftlyAddressItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyItemCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.ui.priretix.presentation.api.util.mapToShopperAddressString
import com.caltano.platform.ui.priretix.presentation.api.util.toFulfillmentMethod
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.resources.SemanticText

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest

/**
 * A composite view model with exactly one child, the store search view model; its arguments come
 * from getChildArguments and its events return through handleChildExternalEvent.
 */
class DefaultPrireTixDeliveryViewModel(
    private val shopperAddressInteractor: DefaultShopperAddressInteractor,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val storeSearchResultViewModel: FulfillmentStoreSearchResultViewModel,
    private val sessionInteractor: DefaultSessionInteractor,
    // dispatcher used for state updates
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) : CompositeViewModel<
        PrireTixDeliveryViewModelState,
        PrireTixDeliveryArguments,
        PrireTixDeliveryIntent,
        PrireTixDeliveryViewState,
        PrireTixDeliveryExternalEvent>(
    children = listOf(storeSearchResultViewModel),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = PrireTixDeliveryModelStateFactory.INSTANCE,
), PrireTixDeliveryViewModel {
    override val refreshOnActive: Boolean = true

    /**
     * Re-read on every access, so a config change shows up without recreating the view model.
     */
    private val deliveryConfig
        get() = viewModelDependencies.appConfigurationProvider
            .ecommConfiguration.waysToShop.any {
                // True when any configured way to shop equals Delivery; an empty list yields
                // false, which turns off both address loading and store searching.
                it == WaysToShopConfig.Delivery
            }

    /**
     * Guests and setups without delivery get an immediate success with no request made, so
     * shopperDefaultAddress keeps whatever it held before.
     */
    override suspend fun loadData(forceRefresh: Boolean): Outcome<Unit, Error> =
        if (deliveryConfig &&
            sessionInteractor.authenticationStatus is AuthenticationStatus.Authenticated
        ) {
            fetchDefaultAddress()
        } else {
            Outcome.Success(Unit)
        }

    /**
     * A NotFound error or any other error is turned into a success, so from here the load never
     * fails; other errors go to deliveryError and are shown by deliveryErrorViewState rather than
     * as a common error.
     */
    private suspend fun fetchDefaultAddress(): Outcome<Unit, Error> =
        shopperAddressInteractor.repository.remoteDataSource.getDefaultAddress()
            .doOnSuccess { shopperAddress ->
                updateStateAfter({ copy(shopperDefaultAddress = shopperAddress, deliveryError = null) }) {
                    // searchStoresIfNeeded reads shopperDefaultAddress from modelState, so it must
                    // run against the state that holds the address just copied in.
                    searchStoresIfNeeded()
                }
            }.mapSuccess { }.flatMapError { error ->
                if (error != Error.NotFound) {
                    updateState {
                        copy(deliveryError = error)
                    }
                }
                Outcome.Success(Unit)
            }

    // Searches stores for the default address postal code while the view is visible,
    // unless that postal code was already searched.
    private fun searchStoresIfNeeded() {
        // A missing address or a null postal code both stop the search below.
        val postalCode = modelState.shopperDefaultAddress?.postalCode
        // Example: the address has postal code 12345, the view is visible and lastQueryPostalCode
        // is null, so a search runs; a later visibility change with the same code finds
        // lastQueryPostalCode equal to 12345 and skips it.
        if (modelState.isViewVisible && deliveryConfig && postalCode != null && postalCode.isNotEmpty() &&
            modelState.lastQueryPostalCode != postalCode
        ) {
            // The postal code is recorded before the intent is sent, so a repeated call for the
            // same code does not start a second search.
            updateState {
                copy(lastQueryPostalCode = postalCode)
            }
            // initiatedByUser = false marks this as an automatic search driven by the saved
            // address.
            storeSearchResultViewModel.onIntent(
                FulfillmentStoreSearchResultIntent.OnSearchByQuery(
                    searchQuery = postalCode,
                    initiatedByUser = false,
                )
            )
        }
    }

    /**
     * Builds the whole view state from currentState alone; the only things used from outside the
     * state are the string provider and the tap handlers.
     */
    override fun mapViewState(currentState: PrireTixDeliveryViewModelState): PrireTixDeliveryViewState {
        val swiftlyStringProvider = viewModelDependencies.stringProvider
        val commonViewState = mapCommonState(
            state = currentState,
            stringProvider = swiftlyStringProvider
        )
        // Initialized counts as loading as well, so skeletons show before the first load has even
        // started.
        val deliveryInitialized = currentState.commonState.dataLoadState is LoadState.Initialized
        val deliveryLoading = deliveryInitialized || currentState.commonState.dataLoadState is LoadState.Loading
        val defaultAddress = currentState.shopperDefaultAddress
        val bottomStateError = currentState.searchError

        // The prompt needs all three at once: no address, no common error, and not loading; during
        // Initialized or Loading it stays null even when no address exists.
        val noDefaultAddressViewState =
            if (defaultAddress == null && currentState.commonState.error == null && !deliveryLoading) {
                NoDefaultAddressViewState(
                    title = SwiftlyTextViewState(
                        semanticText = SemanticText.Raw(swiftlyStringProvider.string(
                            Strings.fulfillment_selector_delivery_add_delivery_address_message
                        )),
                        typography = SemanticTypography.BodyRegular,
                        semanticColor = SemanticColor.LayoutOnSurface,
                    ),
                    buttonViewState = SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(
                            text = swiftlyStringProvider.string(
                                Strings.fulfillment_selector_delivery_add_delivery_address
                            )
                        ),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Tall,
                        onClick = this@DefaultPrireTixDeliveryViewModel::goToAddDeliveryAddress,
                    )
                )
            } else {
                null
            }

        // While loading, the card is a skeleton with placeholder text and an empty id. After that
        // it is the real address card, or null when there is no address.
        val defaultAddressViewState =
            if (deliveryInitialized || currentState.commonState.dataLoadState is LoadState.Loading) {
                DefaultAddressViewState(
                    title = SwiftlyTextViewState.skeleton(),
                    itemCardViewState = SwiftlyItemCardViewState(
                        id = "",
                        item = SwiftlyAddressItemViewState(
                            style = SwiftlyAddressItemStyle.IconTag(SemanticIcon.ArrowRight, null, null),
                            titleString = "skeleton skeleton",
                            itemStatus = null,
                            addressString = "skeleton skeleton",
                            skeleton = true,
                        ),
                        skeleton = true
                    )
                )
            } else {
                // A null alias becomes an empty title; tapping the card goes to saved addresses.
                defaultAddress
                    ?.let { shopperAddress ->
                        DefaultAddressViewState(
                            title = SwiftlyTextViewState(
                                semanticText = SemanticText.Raw(swiftlyStringProvider.string(
                                    Strings.fulfillment_selector_delivery_your_delivery_address
                                )),
                                typography = SemanticTypography.TitleBold,
                                semanticColor = SemanticColor.LayoutOnSurface,
                            ),
                            itemCardViewState = SwiftlyItemCardViewState(
                                id = shopperAddress.id,
                                item = SwiftlyAddressItemViewState(
                                    style = SwiftlyAddressItemStyle.IconTag(SemanticIcon.ArrowRight, null, null),
                                    titleString = shopperAddress.alias.orEmpty(),
                                    itemStatus = null,
                                    addressString = mapToShopperAddressString(shopperAddress),
                                    onClick = { goToSavedAddresses() },
                                ),
                                skeleton = false
                            )
                        )
                    }
            }

        // The stores section exists only when a default address is present; without one,
        // storesInTheArea is null, and so are its button and search error.
        val storesInTheAreaViewState = defaultAddress?.let {
            // The same loading test as deliveryLoading, which drives the list skeleton.
            val loading = deliveryInitialized || currentState.commonState.dataLoadState is LoadState.Loading
            // Stores Viewstate
            val storesVerticalListViewState = getStoresVerticalListViewState(
                showSkeleton = loading,
                availableStores = currentState.stores,
                headlineViewState = getStoresListHeadLineViewState(
                    swiftlyStringProvider,
                    this::onMapTap
                ),
                emptyStateLabel = swiftlyStringProvider.string(Strings.fulfillment_selector_delivery_no_results)
            )

            // The button is chosen in this order: hidden while loading or after a failed search;
            // "explore pickup" when stores is null or empty; otherwise "confirm". For example,
            // with a finished load, no search error and two stores, the confirm button is shown.
            val storesInTheAreaButtonViewState = if (loading || bottomStateError != null) {
                null
            } else if (currentState.stores.isNullOrEmpty()) {
                SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(
                        text = swiftlyStringProvider.string(
                            Strings.fulfillment_selector_delivery_pickup_stores_button
                        )
                    ),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall,
                    onClick = this@DefaultPrireTixDeliveryViewModel::explorePickUp,
                )
            } else {
                SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(
                        text = swiftlyStringProvider.string(Strings.fulfillment_selector_confirm)
                    ),
                    style = SwiftlyButtonStyle.Primary,
                    state = if (currentState.userFulfillmentMethod == FulfillmentMethod.DELIVERY &&
                        currentState.selectedStoreId == currentState.userStoreId
                    ) {
                        // The selected store is already the user's delivery store
                        SwiftlyButtonState.Inactive
                    } else {
                        SwiftlyButtonState.Active
                    },
                    height = SwiftlyButtonHeight.Tall,
                    onClick = this@DefaultPrireTixDeliveryViewModel::shopThisStore
                )
            }

            // A search failure is turned into an empty-state view shown inside the stores section.
            val searchError = currentState
                .searchError
                ?.let {
                    it.asEmptyStateDisplayError(
                        stringProvider = swiftlyStringProvider
                    ).emptyStateViewState
                }

            StoresInTheAreaViewState(
                verticalListViewState = storesVerticalListViewState,
                buttonViewState = storesInTheAreaButtonViewState,
                searchErrorViewState = searchError
            )
        }

        // Unlike the search error, this view does not depend on a default address being present.
        val deliveryErrorViewState = currentState.deliveryError?.let {
            it.asEmptyStateDisplayError(
                stringProvider = swiftlyStringProvider
            ).emptyStateViewState
        }

        return PrireTixDeliveryViewState(
            commonViewState = commonViewState,
            noDefaultAddressSelected = noDefaultAddressViewState,
            defaultAddress = defaultAddressViewState,
            storesInTheArea = storesInTheAreaViewState,
            deliveryErrorViewState = deliveryErrorViewState,
        )
    }

    private fun goToAddDeliveryAddress() {
        // The add-address flow itself is handled by whoever observes this event.
        handleExternalEvent(PrireTixDeliveryExternalEvent.DidTapAddNewDeliveryAddress)
    }

    private fun goToSavedAddresses() {
        handleExternalEvent(PrireTixDeliveryExternalEvent.DidTapHomeDeliveryAddress)
    }

    private fun onMapTap(selectedStoreId: String) {
        // The event carries the coordinates stored in queryCoordinates.
        handleExternalEvent(PrireTixDeliveryExternalEvent.DidTapMap(coordinates = modelState.queryCoordinates))
    }

    private fun explorePickUp() {
        handleExternalEvent(PrireTixDeliveryExternalEvent.DidTapExplorePickUp)
    }

    private fun shopThisStore() {
        // When no store is selected, the tap does nothing.
        modelState.selectedStoreId?.let { handleExternalEvent(PrireTixDeliveryExternalEvent.DidTapShopThisStore(storeId = it)) }
    }

    /**
     * super.onAttached runs first so the base class can finish attaching before the account
     * collection starts.
     */
    override fun onAttached(args: PrireTixDeliveryArguments) {
        super.onAttached(args)

        // Runs for as long as the view model is attached. The account flow skips identical
        // accounts, so equal emissions cause no state updates.
        launchAttached {
            // Each account emission refreshes userFulfillmentMethod and userStoreId, which decide
            // whether the confirm button is Inactive. A null account, or missing attributes, sets
            // both to their null-derived values.
            shopperAccountInteractor.shopperAccountFlow
                .collectLatest { shopperAccount ->
                    updateState {
                        copy(
                            userFulfillmentMethod = shopperAccount?.attributes?.waysToShop?.let(WaysToShop::fromValue).toFulfillmentMethod(),
                            userStoreId = shopperAccount?.attributes?.selectedStore,
                        )
                    }
                }
        }
    }

    /**
     * Any child other than the store search view model throws, because that is the only child
     * passed to the base class.
     */
    override fun getChildArguments(
        child: MviViewModel<*, *, *, *>,
        args: PrireTixDeliveryArguments,
    ): Arguments = when (child) {
        // The child never searches around the shopper's own location here.
        storeSearchResultViewModel -> FulfillmentStoreSearchResultArguments(
            false,
            FulfillmentMethod.DELIVERY,
        )

        else -> throw IllegalArgumentException("Unknown child $child")
    }

    /**
     * Events not matched below are ignored, because the when has no else branch.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is FulfillmentStoreSearchResultExternalEvent.DidFindStores -> {
                updateState {
                    // A successful search replaces the list and the selection, and clears any
                    // earlier search error.
                    copy(stores = externalEvent.stores, selectedStoreId = externalEvent.selectedStoreId, searchError = null)
                }
            }

            is FulfillmentStoreSearchResultExternalEvent.DidStoreSearchFailed -> {
                updateState {
                    // The earlier stores stay in state; only the error is set, and the button is
                    // hidden while the error remains.
                    copy(searchError = externalEvent.error)
                }
            }

            is FulfillmentStoreSearchResultExternalEvent.DidTapStoreInfo -> {
                handleExternalEvent(
                    PrireTixDeliveryExternalEvent.DidTapStoreInfo(
                        coordinates = externalEvent.coordinates,
                        storeId = externalEvent.storeId,
                    )
                )
            }

            is FulfillmentStoreSearchResultExternalEvent.DidSelectStore -> {
                // Example: the stores are a and b, and b is selected; the result is a with
                // selected = false and b with selected = true. If stores is null, it stays null,
                // but selectedStoreId is still set.
                val storeId = externalEvent.storeId
                val selectedStores = modelState.stores?.map {
                    it.copy(selected = it.id == storeId)
                }
                updateState {
                    copy(stores = selectedStores, selectedStoreId = externalEvent.storeId)
                }
            }
        }
    }

    override suspend fun handleIntent(
        modelState: PrireTixDeliveryViewModelState,
        intent: PrireTixDeliveryIntent
    ) {
        // Making the view visible can start a search for an address loaded while it was hidden;
        // hiding it only records the flag.
        when (intent) {
            is PrireTixDeliveryIntent.OnVisibilityChanged -> {
                updateStateAfter({
                    // this handles search visibility change for delivery
                    copy(isViewVisible = intent.isVisible)
                }) {
                    // Runs against the updated isViewVisible, so it sees the new visibility.
                    searchStoresIfNeeded()
                }
            }
        }
    }
}
