package com.caltano.platform.ui.shoppinglist.screen

import com.caltano.platform.domain.shoppinglist.ShoppingListInteractor
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreArguments
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreExternalEvent
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.error.ErrorDomain
import com.caltano.platform.framework.log.ListItemAction
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.collectOutcome
import com.caltano.platform.net.AndroidNetworkConnectivityMonitor
import com.caltano.platform.net.NetworkConnectionState
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.DropdownMenuItem
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.ModalButtonRole
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyAddToListButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyCircularCoreViewState
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonType
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlyDropdownMenuViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyShareSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyTabsViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.TabInfo
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsArguments
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsExternalEvent
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import java.util.UUID

/**
 * Implementation of [ShoppingListViewModel]. Parent view model holding the products and offers
 * [ShoppingListItemsViewModel]s and the [UsersCurrentStoreViewModel].
 */
class DefaultShoppingListViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val networkConnectivityMonitor: AndroidNetworkConnectivityMonitor,
    private val shoppingListInteractor: ShoppingListInteractor,
    private val userHomeStoreInteractor: UserHomeStoreInteractor,
    private val usersCurrentStoreViewModel: UsersCurrentStoreViewModel,
    private val shoppingListProductsViewModel: ShoppingListItemsViewModel,
    private val shoppingListOffersViewModel: ShoppingListItemsViewModel
) : CompositeViewModel(
    children = listOf(shoppingListProductsViewModel, shoppingListOffersViewModel, usersCurrentStoreViewModel),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = ShoppingListModelStateFactory,
), ShoppingListViewModel {

    /**
     * Only a pull refresh asks the interactor to refresh all lists; any other load does nothing
     * here. Both paths return Success.
     */
    override suspend fun loadData(isPullRefresh: Boolean): Outcome<Unit> {
        return if (isPullRefresh) {
            shoppingListInteractor.refreshAll()
            Outcome.Success(Unit)
        } else Outcome.Success(Unit)
    }

    /**
     * Each listener runs in its own coroutine, because collect suspends until its flow ends and
     * would otherwise block the listeners after it.
     */
    override fun onActive() {
        super.onActive()
        launchActive { listenToAdded() }
        launchActive { listenToNotFound() }
        launchActive { listenToErrors() }
        launchActive { listenToStoreUpdates() }
        launchActive { listenToIsOnline() }
    }

    /**
     * The navigateBack callback is kept in state so the top bar's back press can call it.
     */
    override fun onAttached(args: ShoppingListArguments) {
        super.onAttached(args)
        updateState { it.copy(navigateBack = args.navigateBack) }
    }

    override suspend fun handleIntent(state: ShoppingListModelState, intent: ShoppingListIntent) {
        when (intent) {
            ShoppingListIntent.OnRetryClicked -> {
                shoppingListInteractor.retryActions()
                dismissToastAlert()
            }

            ShoppingListIntent.OnSettingsDropdownMenuVisibilityToggle -> updateState { it.copy(isDropdownVisible = !it.isDropdownVisible) }

            ShoppingListIntent.OnDeleteAllItemsClicked -> {
                // The menu was open when this item was tapped, so toggling it here closes the
                // menu.
                updateState { it.copy(isDropdownVisible = !it.isDropdownVisible) }
                // This check reads the state passed into handleIntent, not the one updated above.
                // Only the list contents matter, so the menu toggle does not affect the result.
                // When both lists are empty, nothing is logged and no dialog is shown.
                if (state.productsList.isEmpty() && state.offersList.isEmpty()) return@handleIntent

                // The bulk delete is logged when the dialog opens, before the user answers, so a
                // cancelled dialog is still logged.
                viewModelDependencies.eventLogger.logEvent(ListItemAction("", "BulkDelete", "", ""))

                val stringProvider = viewModelDependencies.swiftlyStringProvider
                // The dialog buttons only dispatch intents. Items are deleted only when
                // OnDeleteAllItemsConfirmed arrives, and cancel or dismiss leaves the lists
                // unchanged.
                showDialog(
                    dialogState = SwiftlyDialogViewState.ModalWithIconHorizontal(
                        title = stringProvider.string(Strings.shopping_list_delete_all_items_dialog_title),
                        description = stringProvider.string(Strings.shopping_list_delete_all_items_dialog_description),
                        buttons = listOf(
                            ModalButtonViewState(
                                id = "delete",
                                label = stringProvider.string(Strings.shopping_list_delete_all_items_confirmation_label),
                                action = { onDeleteAllConfirmClicked() },
                                role = ModalButtonRole.CANCEL,
                            ),
                            ModalButtonViewState(
                                id = "cancel",
                                label = stringProvider.string(Strings.common_cancel),
                                action = { onDeleteAllCancelClicked() },
                                role = ModalButtonRole.CONFIRMATION,
                            ),
                        ),
                        onDismiss = { onDismissDeleteAllItemsConfirmation() },
                    ),
                )
            }

            // The event is logged before all items are marked active, and the menu is closed
            // afterwards.
            ShoppingListIntent.OnMarkAllAsActiveClicked -> {
                viewModelDependencies.eventLogger.logEvent(ListItemAction("", "BulkUncheck", "", ""))

                shoppingListInteractor.markAllAsActive()
                updateState { it.copy(isDropdownVisible = !it.isDropdownVisible) }
            }

            ShoppingListIntent.OnDeleteAllItemsConfirmed -> {
                shoppingListInteractor.deleteAll()
                dismissDialog()
            }

            ShoppingListIntent.OnDeleteAllItemsCanceled -> dismissDialog()

            // Scan and search are not handled here; they are forwarded to the parent as external
            // events.
            ShoppingListIntent.OnScanClicked -> handleExternalEvent(ShoppingListExternalEvent.DidClickScan)
            ShoppingListIntent.OnSearchBarClicked -> handleExternalEvent(ShoppingListExternalEvent.DidClickSearch)
        }
    }

    override fun mapViewState(currentState: ShoppingListModelState): ShoppingListViewState {
        val commonState = mapCommonState(currentState, viewModelDependencies.swiftlyStringProvider)
        val stringProvider = viewModelDependencies.swiftlyStringProvider
        return ShoppingListViewState(
            commonState = commonState,
            screenState = CommonScreenViewState(
                topBar = SwiftlyTopBarViewState.Simple(
                    title = stringProvider.string(Strings.shopping_list_top_bar_title),
                    showBackButton = currentState.showBackButton,
                    onBackPress = { currentState.navigateBack() },
                    trailingContent = buildList {
                        // The shared text has five sections in a fixed order: the title line, open
                        // products, open offers, completed products, then completed offers. Each
                        // section except the last ends with "\n\n", because appendLine("\n")
                        // writes the argument and then its own line break. Empty sections still
                        // add that break. For example, with open products A and B and one
                        // completed offer C, the text is "Title\n\nA\nB\n\n\n\n\n\nC".
                        add(
                            TopBarTrailingContent.ShareSheet(
                                shareContent = SwiftlyShareSheetViewState.SharedText(
                                    title = stringProvider.formatted(
                                        Strings.shopping_list_share_content,
                                        viewModelDependencies.appConfiguration.packageConfiguration.appName
                                    ),
                                    text = buildString {
                                        // This is the same formatted title used for the share
                                        // sheet title, written as the first section.
                                        with(stringProvider.formatted(Strings.shopping_list_share_content, viewModelDependencies.appConfiguration.packageConfiguration.appName)) {
                                            append(this)
                                            appendLine("\n")
                                        }
                                        with(modelState.productsList.filterNot(ShoppingListItem::isCompleted).joinToString(separator = "\n", transform = { it.titleForRow })) {
                                            append(this)
                                            appendLine("\n")
                                        }
                                        with(modelState.offersList.filterNot(ShoppingListItem::isCompleted).joinToString(separator = "\n", transform = { it.titleForRow })) {
                                            append(this)
                                            appendLine("\n")
                                        }
                                        with(modelState.productsList.filter(ShoppingListItem::isCompleted).joinToString(separator = "\n", transform = { it.titleForRow })) {
                                            append(this)
                                            appendLine("\n")
                                        }
                                        with(modelState.offersList.filter(ShoppingListItem::isCompleted).joinToString(separator = "\n", transform = { it.titleForRow })) {
                                            append(this)
                                        }
                                    },
                                    onClick = ::onShareListClicked
                                )
                            )
                        )
                        add(
                            TopBarTrailingContent.Icon(
                                semanticIcon = SemanticIcon.More,
                                onClick = ::onMoreClicked
                            )
                        )
                    },
                    dropdownMenu = SwiftlyDropdownMenuViewState(
                        visible = currentState.isDropdownVisible,
                        onDismissRequest = ::onDismissMenuClicked,
                        items = buildList {
                            // Menu item ids are fresh UUIDs on every mapping, so they differ
                            // between view-state emissions.
                            addAll(
                                listOf(
                                    DropdownMenuItem.None(
                                        id = UUID.randomUUID().toString(),
                                        icon = SemanticIcon.CheckBoxOutline,
                                        text = stringProvider.string(Strings.shopping_list_uncheck_all_items),
                                        onClick = ::onMarkAllAsActiveClicked
                                    ),
                                    DropdownMenuItem.DividerItem(UUID.randomUUID().toString()),
                                    DropdownMenuItem.Destructive(
                                        id = UUID.randomUUID().toString(),
                                        icon = SemanticIcon.Delete,
                                        text = stringProvider.string(Strings.shopping_list_delete_all_items),
                                        onClick = ::onDeleteAllClicked
                                    ),
                                )
                            )
                        }
                    )
                ),
                isOnline = true,

                ),
            searchBarViewState = SwiftlySearchBarViewState(
                value = "",
                hint = stringProvider.string(Strings.shopping_list_search_bar_hint),
                isScanEnabled = viewModelDependencies.appConfiguration.scanConfiguration.scanEnabled,
                isClickable = true,
                onClick = ::onSearchBarClicked,
                onScanClick = ::onScanClicked
            ),
            tabsViewState = if (viewModelDependencies.appConfiguration.shoppingListConfiguration.isShoppingListCircularOfferEnabled) {
                // Tab ids and the selected item are both Tabs ordinals, so reordering the Tabs
                // enum changes which id each tab gets. Tabs appear only when the circular offer
                // feature is enabled.
                SwiftlyTabsViewState(
                    tabs = listOf(
                        TabInfo(Tabs.PRODUCTS.ordinal, stringProvider.string(Strings.shopping_list_tabs_title_products)),
                        TabInfo(Tabs.OFFERS.ordinal, stringProvider.string(Strings.shopping_list_tabs_title_offers))
                    ),
                    selectedItem = currentState.selectedTab.ordinal,
                    isLoading = false,
                    onTap = ::onTabTap
                )
            } else {
                // When the feature is off, no tab bar is shown, and the offers child gets the
                // image-only view (see getChildArguments).
                null
            },
            inContentAlertErrorViewState = if (currentState.isOnline) {
                null
            } else {
                // The inline error shows only while isOnline is false. listenToIsOnline sets that
                // flag to true only when the stream reports Connected.
                InContentAlertViewState.Error(
                    title = stringProvider.string(Strings.common_error_no_internet),
                    message = stringProvider.string(Strings.shopping_list_no_internet_connection_message),
                    icon = SemanticIcon.NoWifi
                )
            },
            bottomSheetViewState = run {
                // This copies the offer into a local value so the null check below smart-casts it
                // for the rest of the block.
                val selectedOffer = currentState.selectedOffer
                // The sheet content is built only when a bottom sheet is showing and an offer is
                // selected. Otherwise a skeleton is returned. DidClickOffer sets both of these and
                // onDismissBottomSheetRequest clears both, so they are meant to change together.
                if (currentState.commonState.bottomSheet != null && selectedOffer != null) {
                    SwiftlyCircularCoreViewState(
                        offerId = selectedOffer.offerId,
                        image = SwiftlyImageSource.Remote(
                            url = selectedOffer.imageUrl.orEmpty(),
                            imageType = SwiftlyImageSource.ImageType.Generic
                        ),
                        onAddToListButtonTap = ::onAddToListButtonTap,
                        addToListButtonStyle = if (isTappedOfferAddedToList(selectedOffer)) {
                            SwiftlyAddToListButtonStyle.Added
                        } else {
                            SwiftlyAddToListButtonStyle.Add
                        },
                        brand = selectedOffer.brand?.let { brand ->
                            SemanticText.Raw(brand)
                        },
                        title = SemanticText.Raw(selectedOffer.title),
                        subtitle = selectedOffer.subtitle?.let { subtitle ->
                            SemanticText.Raw(subtitle)
                        },
                        regularPrice = selectedOffer.regularPrice?.let { regularPrice ->
                            SemanticText.Raw(regularPrice)
                        },
                        validRange = selectedOffer.validRange?.let { validRange ->
                            SemanticText.Raw(validRange)
                        },
                        bonusRange = selectedOffer.offerDescription?.let { bonusRange ->
                            SemanticText.Raw(bonusRange)
                        },
                        description = selectedOffer.description?.let { description ->
                            SemanticText.Raw(description)
                        },
                        viewAllButtonState = selectedOffer.productIds?.let { productIds ->
                            if (productIds.isNotEmpty()) {
                                SwiftlyButtonContent.Text(stringProvider.string(Strings.flyer_details_view_all_products_button))
                            } else {
                                null
                            }
                        },
                        onViewAllButtonClick = ::onViewAllButtonTap,
                        showHighlightedPrice = viewModelDependencies.appConfiguration.productsConfiguration.productPriceHighlightedEnabled,
                        isOfferAlreadyInList = false
                    )
                } else {
                    SwiftlyCircularCoreViewState.skeleton()
                }
            }
        )
    }

    /**
     * This turns child events into this screen's external events. Events not listed here are
     * dropped, because the when has no else branch.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is ShoppingListItemsExternalEvent.DidClickProduct -> {
                handleExternalEvent(ShoppingListExternalEvent.DidClickProduct(externalEvent.productId))
            }

            is ShoppingListItemsExternalEvent.DidClickOffer -> {
                // The offer is stored before the sheet is shown, so mapViewState has an offer to
                // build the sheet content from. Without it, only the skeleton would be shown.
                updateState { it.copy(selectedOffer = externalEvent.offer) }
                showBottomSheet(
                    bottomSheetViewState = SwiftlyBottomSheetViewState(
                        id = UUID.randomUUID().toString(),
                        title = externalEvent.offer.offerDescription
                            ?: viewModelDependencies.swiftlyStringProvider.string(Strings.flyers_interactive_tap_product_title),
                        closeButton = SwiftlyCloseButtonViewState(
                            type = SwiftlyCloseButtonType.OnLight,
                            onClick = ::onDismissBottomSheetRequest
                        ),
                        onDismiss = ::onDismissBottomSheetRequest,
                        content = null
                    )
                )
            }

            is ShoppingListItemsExternalEvent.DidClickFindItem -> {
                // Finding an item needs a current store. Without one, the user is sent to the
                // store locator instead.
                if (modelState.userCurrentStoreId != null) {
                    handleExternalEvent(
                        ShoppingListExternalEvent.DidClickFindItem(
                            itemId = externalEvent.itemId,
                            title = externalEvent.title
                        )
                    )
                } else {
                    handleExternalEvent(ShoppingListExternalEvent.DidGoToStoreLocator)
                }
            }

            is UsersCurrentStoreExternalEvent.DidPressGotoStoreLocator -> {
                handleExternalEvent(ShoppingListExternalEvent.DidGoToStoreLocator)
            }
        }
    }

    /**
     * The sheet is dismissed and the selection cleared together, so a later sheet cannot show a
     * stale offer.
     */
    private fun onDismissBottomSheetRequest() {
        dismissBottomSheet()
        updateState { it.copy(selectedOffer = null) }
    }

    /**
     * Tapping toggles the selected offer's membership, based on whether offersList already holds
     * an offer with the same offerId. Nothing happens when no offer is selected.
     */
    private fun onAddToListButtonTap(offerId: String) {
        val tappedOffer = modelState.selectedOffer
        if (tappedOffer != null) {
            if (isTappedOfferAddedToList(tappedOffer)) {
                launchActive { shoppingListInteractor.removeOffer(offerId) }
            } else {
                launchActive { shoppingListInteractor.addOffer(tappedOffer.offerId) }
            }
        }
    }

    /**
     * Arguments come from modelState at the time each child is attached. The products child shows
     * only the image view when the products tab is not selected. The offers child gets the full
     * view only when the offers tab is selected and the circular offer feature is on. Every view
     * model in the children list must be matched here, because any other child throws.
     */
    override fun getChildArguments(child: MviViewModel, args: ShoppingListArguments) = when (child) {
        shoppingListProductsViewModel -> ShoppingListItemsArguments(shoppingListId = ShoppingListId.DEFAULT, showOnlyImageViewType = modelState.selectedTab != Tabs.PRODUCTS)
        shoppingListOffersViewModel -> ShoppingListItemsArguments(
            shoppingListId = ShoppingListId.OFFERS,
            showOnlyImageViewType = !(modelState.selectedTab == Tabs.OFFERS && viewModelDependencies.appConfiguration.shoppingListConfiguration.isShoppingListCircularOfferEnabled)
        )

        // The current-store child always shows its header on this screen.
        usersCurrentStoreViewModel -> UsersCurrentStoreArguments(showHeader = true)
        else -> throw IllegalArgumentException("Unknown child $child")
    }

    /**
     *  Listener for when an item is added to the list.
     */
    private suspend fun listenToAdded() = shoppingListInteractor.addedFlow
        .collect {
            showToastAlert(
                alert = ToastAlertViewState.PlainText(
                    message = viewModelDependencies.swiftlyStringProvider.string(Strings.shopping_list_toast_item_added)
                )
            )
        }

    /**
     *  Listener for when an item can not be found in the list.
     */
    private suspend fun listenToNotFound() = shoppingListInteractor.notFoundFlow
        .collect {
            showToastAlert(
                alert = ToastAlertViewState.PlainText(
                    message = viewModelDependencies.swiftlyStringProvider.string(Strings.shopping_list_toast_item_not_found)
                )
            )
        }

    /**
     *  Listener for when an error occurs in the shopping list.
     */
    private suspend fun listenToErrors() = shoppingListInteractor.errorsFlow
        .collectOutcome {
            // Only network and generic errors show a toast; every other error domain is ignored.
            // The network toast's retry button dispatches OnRetryClicked, which retries the
            // pending actions and dismisses the toast.
            when (it.error) {
                ErrorDomain.NetworkError -> {
                    showToastAlert(
                        alert = ToastAlertViewState.Action(
                            message = viewModelDependencies.swiftlyStringProvider.string(Strings.shopping_list_toast_network_not_found),
                            action = ToastAlertViewState.Action.Action(
                                buttonTitle = viewModelDependencies.swiftlyStringProvider.string(Strings.shopping_list_toast_network_retry_button_title),
                                onClick = ::onRetryClicked
                            )
                        )
                    )
                }

                ErrorDomain.GenericError -> {
                    showToastAlert(
                        alert = ToastAlertViewState.PlainText(
                            viewModelDependencies.swiftlyStringProvider.string(Strings.shopping_list_toast_generic_error),
                        )
                    )
                }

                else -> Unit
            }
        }

    /**
     *  Listener for when the user's home store changes.
     */
    private suspend fun listenToStoreUpdates() = userHomeStoreInteractor.userHomeStoreState.filterNotNull()
        .filter { it.storeId != modelState.userCurrentStoreId }
        .collect {
            // The filter above skips emissions for the store already held in state, so state is
            // updated only when the store id actually changes.
            updateState { state ->
                state.copy(userCurrentStoreId = it.storeId)
            }
        }

    /**
     *  Listener for online status changes and updates the state accordingly.
     */
    private suspend fun listenToIsOnline() = networkConnectivityMonitor
        .networkConnectionStream
        .collect { updateState { state -> state.copy(isOnline = it == NetworkConnectionState.Connected) } }

    /**
     * Checks if [offer] is already in the shopping list.
     *
     * @receiver Current instance of [ShoppingListViewModel]
     * @param offer [offer] to check if it can be found.
     * @return True if [offer] already in shopping list, else False.
     */
    private fun isTappedOfferAddedToList(offer: ShoppingListItem.Offer) = modelState.offersList.any { currentOffer ->
        currentOffer is ShoppingListItem.Offer && currentOffer.offerId == offer.offerId
    }
}
