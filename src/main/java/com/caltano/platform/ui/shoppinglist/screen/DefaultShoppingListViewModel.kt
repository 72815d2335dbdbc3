/*
 * Runs the shopping list screen as a parent view model that holds two item-list children, one for
 * products and one for offers, plus a current-store child, and passes their external events up as
 * this screen's own events. While active, it collects both lists from the interactor, the user's
 * home store, connectivity and a retry-limit flag into its model state. mapViewState rebuilds the
 * whole screen from that state: the top bar with share and settings menu, the search bar, optional
 * tabs, the offline alert and the offer sheet content. Taps go through small private handlers that
 * send intents, and handleIntent turns those into interactor calls, dialogs and outgoing events.
 * The tapped offer is kept in state from the moment the bottom sheet opens until it is dismissed,
 * so the sheet content and the add-to-list toggle can both read it.
 */
package com.caltano.platform.ui.shoppinglist.screen

import com.caltano.platform.domain.shoppinglist.ShoppingListInteractor
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsIntent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.domain.shoppinglist.model.OfferAttributes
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
import com.caltano.platform.framework.mvi.CommonExternalEvent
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
    internal val viewModelDependencies: ViewModelDependencies,
    private val networkConnectivityMonitor: AndroidNetworkConnectivityMonitor,
    private val shoppingListInteractor: ShoppingListInteractor,
    private val userHomeStoreInteractor: UserHomeStoreInteractor,
    override val usersCurrentStoreViewModel: UsersCurrentStoreViewModel,
    override val productsViewModel: ShoppingListItemsViewModel,
    override val offersViewModel: ShoppingListItemsViewModel
) : CompositeViewModel<ShoppingListModelState, ShoppingListArguments, ShoppingListIntent, ShoppingListViewState, ShoppingListExternalEvent>(
    children = listOf(productsViewModel, offersViewModel, usersCurrentStoreViewModel),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = ShoppingListModelStateFactory,
), ShoppingListViewModel {

    /**
     * Only a pull-to-refresh does work here. refreshAll is called, its result is not checked, and
     * both branches report success. A plain load does nothing in this method; list data arrives
     * through the collectors started in onActive.
     */
    override suspend fun loadData(isPullRefresh: Boolean): Outcome<*, *> {
        return if (isPullRefresh) {
            shoppingListInteractor.refreshAll()
            Outcome.Success(Unit)
        } else Outcome.Success(Unit)
    }

    /**
     * Each launchActive block holds a single collect. A collect suspends until its flow completes,
     * so a second collect placed after it in the same block would not start until the first flow
     * ended.
     */
    override fun onActive() {
        super.onActive()
        launchActive { listenToStoreUpdates() }
        launchActive { listenToIsOnline() }
        launchActive { listenToRetryLimit() }
        // DEFAULT list items go to shoppingListProducts and OFFERS list items go to
        // shoppingListOffers. These two fields feed the share text, the delete-all empty check,
        // the offer lookup on tap and the added-to-list check.
        launchActive { shoppingListInteractor.shoppingList(ShoppingListId.DEFAULT).collect { list -> updateState { it.copy(shoppingListProducts = list.items) } } }
        launchActive { shoppingListInteractor.shoppingList(ShoppingListId.OFFERS).collect { list -> updateState { it.copy(shoppingListOffers = list.items) } } }
    }

    /**
     * Whether the top bar shows a back button is kept in state; its press is dropped while disabled.
     */
    override fun onAttached(args: ShoppingListArguments) {
        super.onAttached(args)
        updateState { it.copy(backButtonEnabled = args.backButtonEnabled) }
    }

    /**
     * Each intent becomes interactor calls, overlay changes or an outgoing event. The state
     * parameter is the snapshot the intent is handled against, and the delete-all empty check
     * reads it rather than the live modelState.
     */
    override suspend fun handleIntent(state: ShoppingListModelState, intent: ShoppingListIntent) {
        when (intent) {
            // Sent by the trailing icon of the error toast that listenToRetryLimit shows. Pending
            // actions are retried first, and then that toast is dismissed.
            ShoppingListIntent.OnRetryClicked -> {
                shoppingListInteractor.retryActions()
                dismissToastAlert()
            }

            // Both the More icon and the menu's dismiss request send this same toggle. An open
            // menu is closed by either one, and two toggles in a row restore the original value.
            ShoppingListIntent.OnSettingsDropdownMenuVisibilityToggle -> updateState { it.copy(shouldShowSettingsDropdownMenu = !it.shouldShowSettingsDropdownMenu) }

            ShoppingListIntent.OnDeleteAllItemsClicked -> {
                // This intent comes from a menu item, so the menu is open when it arrives. The
                // toggle runs before the empty check, so the menu closes even when nothing is
                // deleted and no dialog appears.
                updateState { it.copy(shouldShowSettingsDropdownMenu = !it.shouldShowSettingsDropdownMenu) }
                // The return leaves only this intent's handling. For example, with zero products
                // and zero offers, no telemetry is logged and no confirmation dialog is shown.
                if (state.shoppingListProducts.isEmpty() && state.shoppingListOffers.isEmpty()) return@handleIntent

                // Logged only after the empty check passes, so each BulkDelete event pairs with
                // one confirmation dialog being shown.
                viewModelDependencies.telemetryLogger.logEvent(ListItemAction("", "BulkDelete", "", ""))

                val stringProvider = viewModelDependencies.stringProvider
                // The buttons do not delete anything themselves; they send the Confirmed or
                // Canceled intent. Dismissing the dialog from outside counts as a cancel, so
                // deleteAll runs only through OnDeleteAllItemsConfirmed.
                showDialog(
                    dialogViewState = SwiftlyDialogViewState.ModalWithIconHorizontal(
                        icon = SemanticIcon.Delete,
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
                        onDismissRequest = { onDismissDeleteAllItemsConfirmation() },
                    ),
                )
            }

            // Unlike delete-all, this has no empty check and no confirmation. The interactor call
            // runs first, then the toggle closes the menu this item was picked from.
            ShoppingListIntent.OnMarkAllAsActiveClicked -> {
                viewModelDependencies.telemetryLogger.logEvent(ListItemAction("", "BulkUncheck", "", ""))

                shoppingListInteractor.markAllAsActive()
                updateState { it.copy(shouldShowSettingsDropdownMenu = !it.shouldShowSettingsDropdownMenu) }
            }

            // deleteAll runs before dismissDialog, so the dialog stays on screen until that call
            // returns.
            ShoppingListIntent.OnDeleteAllItemsConfirmed -> {
                shoppingListInteractor.deleteAll()
                dismissDialog()
            }

            // Reached from both the Cancel button and the dialog's dismiss request. Nothing
            // changes besides closing the dialog.
            ShoppingListIntent.OnDeleteAllItemsCanceled -> dismissDialog()

            // Scan and search change no state here. They only emit events for whoever handles this
            // screen's external events.
            ShoppingListIntent.OnScanClicked -> handleExternalEvent(ShoppingListExternalEvent.DidClickScan)
            ShoppingListIntent.OnSearchBarClicked -> handleExternalEvent(ShoppingListExternalEvent.DidClickSearch)
        }
    }

    /**
     * Builds the full view state from currentState on every call. The dropdown item ids come from
     * UUID.randomUUID inside this method, so they differ between two mappings of the same state.
     */
    override fun mapViewState(currentState: ShoppingListModelState): ShoppingListViewState {
        val commonState = mapCommonState(currentState, viewModelDependencies.stringProvider)
        val stringProvider = viewModelDependencies.stringProvider
        return ShoppingListViewState(
            commonViewState = commonState,
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = stringProvider.string(Strings.shopping_list_top_bar_title),
                    showBackButton = currentState.backButtonEnabled,
                    onBackPressed = { if (currentState.backButtonEnabled) handleExternalEvent(CommonExternalEvent.DidPressBack()) },
                    trailingContent = buildList {
                        // The share sheet's preview title and the first line of its text use the
                        // same formatted string, filled in with the app name from the package
                        // configuration.
                        add(
                            TopBarTrailingContent.ShareSheet(
                                swiftlyShareSheetViewState = SwiftlyShareSheetViewState.SharedText(
                                    previewTitle = stringProvider.formatted(
                                        Strings.shopping_list_share_content,
                                        viewModelDependencies.appConfigurationProvider.packageConfiguration.appName
                                    ),
                                    text = buildString {
                                        // The text is built in five blocks: the header, open
                                        // products, open offers, completed products, then
                                        // completed offers. Each block's titles are joined with
                                        // newlines. appendLine("\n") adds a newline plus a line
                                        // separator, which leaves a blank line between blocks. For
                                        // example, products Milk (open) and Eggs (done) with no
                                        // offers give the header, a blank line, Milk, a blank
                                        // line, an empty block, a blank line, Eggs, a blank line
                                        // and a final empty block. Empty blocks still add their
                                        // separators.
                                        with(stringProvider.formatted(Strings.shopping_list_share_content, viewModelDependencies.appConfigurationProvider.packageConfiguration.appName)) {
                                            append(this)
                                            appendLine("\n")
                                        }
                                        // filterNot keeps items whose isCompleted is false, so
                                        // unfinished products come before any completed ones.
                                        with(modelState.shoppingListProducts.filterNot(ShoppingListItem::isCompleted).joinToString(separator = "\n", transform = { it.title })) {
                                            append(this)
                                            appendLine("\n")
                                        }
                                        with(modelState.shoppingListOffers.filterNot(ShoppingListItem::isCompleted).joinToString(separator = "\n", transform = { it.title })) {
                                            append(this)
                                            appendLine("\n")
                                        }
                                        // The completed blocks use filter with the same predicate,
                                        // so every item lands in exactly one block of its list.
                                        with(modelState.shoppingListProducts.filter(ShoppingListItem::isCompleted).joinToString(separator = "\n", transform = { it.title })) {
                                            append(this)
                                            appendLine("\n")
                                        }
                                        with(modelState.shoppingListOffers.filter(ShoppingListItem::isCompleted).joinToString(separator = "\n", transform = { it.title })) {
                                            append(this)
                                        }
                                    },
                                    onShareTap = ::onShareListClicked
                                )
                            )
                        )
                        // The More icon opens and closes the settings dropdown through the toggle
                        // intent. Its expanded flag is shouldShowSettingsDropdownMenu.
                        add(
                            TopBarTrailingContent.Icon(
                                icon = SemanticIcon.More,
                                onTap = { onMoreClicked() }
                            )
                        )
                    },
                    swiftlyDropdownMenuViewState = SwiftlyDropdownMenuViewState(
                        expanded = currentState.shouldShowSettingsDropdownMenu,
                        onDismissRequest = ::onDismissMenuClicked,
                        items = buildList {
                            // The menu has three entries in a fixed order: uncheck all, a divider,
                            // then the destructive delete all. Each entry sends its intent through
                            // a private handler.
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
                ),
            searchBarViewState = SwiftlySearchBarViewState(
                text = "",
                hint = stringProvider.string(Strings.shopping_list_search_bar_hint),
                isScanEnabled = viewModelDependencies.appConfigurationProvider.scanConfiguration.scanEnabled,
                textFieldIsDisabled = true,
                onTextFieldPressed = ::onSearchBarClicked,
                onScanPressed = ::onScanClicked
            ),
            tabsViewState = if (viewModelDependencies.appConfigurationProvider.shoppingListConfiguration.isShoppingListCircularOfferEnabled) {
                // Tabs are built only when circular offers are enabled in configuration. Each
                // tab's id is its enum ordinal, which onTabTap maps back to a Tabs entry.
                SwiftlyTabsViewState(
                    availableTabs = listOf(
                        TabInfo(Tabs.PRODUCTS.ordinal, stringProvider.string(Strings.shopping_list_tabs_title_products)),
                        TabInfo(Tabs.OFFERS.ordinal, stringProvider.string(Strings.shopping_list_tabs_title_offers))
                    ),
                    selectedTabIndex = currentState.selectedTab.ordinal,
                    onTap = ::onTabTap
                )
            } else {
                // With circular offers off, no tab row is shown. The offers child is then also
                // reported hidden by getChildArguments and onTabTap.
                null
            },
            alertViewState = if (currentState.isNetworkConnectionEstablished) {
                null
            } else {
                // The inline error shows only while the network is down. listenToIsOnline keeps that
                // flag in step with the connectivity monitor.
                InContentAlertViewState.Error(
                    id = "",
                    titleSemanticText = SemanticText.Raw(stringProvider.string(Strings.common_error_no_internet)),
                    subtitleSemanticText = SemanticText.Raw(stringProvider.string(Strings.shopping_list_no_internet_connection_message)),
                    icon = SemanticIcon.NoWifi
                )
            },
            circularCoreViewState = run {
                // Real sheet content appears only when a bottom sheet is showing and an offer is
                // stored. DidClickOffer sets both, and the dismiss and view-all handlers clear the
                // offer. Any other combination gets the skeleton.
                val tappedOfferItem = currentState.tappedOfferItem
                if (currentState.commonState.bottomSheetViewState != null && tappedOfferItem != null) {
                    SwiftlyCircularCoreViewState(
                        id = tappedOfferItem.offerId,
                        imageSource = SwiftlyImageSource.Remote(
                            urlString = tappedOfferItem.imageUrl.orEmpty(),
                            imageType = SwiftlyImageSource.ImageType.Generic
                        ),
                        addToListButtonAction = ::onAddToListButtonTap,
                        addToListButtonStyle = if (isTappedOfferAddedToList(tappedOfferItem)) {
                            // Added is chosen when shoppingListOffers already holds an offer with
                            // the same offerId. That list comes from the interactor's flow, so the
                            // style changes once the flow emits, not at the moment of the tap.
                            SwiftlyAddToListButtonStyle.Added
                        } else {
                            SwiftlyAddToListButtonStyle.Add
                        },
                        brandText = tappedOfferItem.brand?.let { brand ->
                            SemanticText.Raw(brand)
                        },
                        productNameText = SemanticText.Raw(tappedOfferItem.title),
                        promoStringText = tappedOfferItem.offerDescription?.let { bonusRange ->
                            SemanticText.Raw(bonusRange)
                        },
                        regularPriceText = tappedOfferItem.regularPrice?.let { regularPrice ->
                            SemanticText.Raw(regularPrice)
                        },
                        priceDetailsText = tappedOfferItem.subtitle?.let { subtitle ->
                            SemanticText.Raw(subtitle)
                        },
                        validDateText = tappedOfferItem.validRange?.let { validRange ->
                            SemanticText.Raw(validRange)
                        },
                        descriptionText = tappedOfferItem.description?.let { description ->
                            SemanticText.Raw(description)
                        },
                        viewAllButtonContent = tappedOfferItem.productIds?.let { productIds ->
                            if (productIds.isNotEmpty()) {
                                // The view-all button appears only for a non-empty productIds
                                // list. Null productIds skip the let, and an empty list yields
                                // null; both give no button.
                                SwiftlyButtonContent.Text(stringProvider.string(Strings.flyer_details_view_all_products_button))
                            } else {
                                null
                            }
                        },
                        viewAllButtonAction = ::onViewAllButtonTap,
                        isHighlighted = viewModelDependencies.appConfigurationProvider.productsConfiguration.productPriceHighlightedEnabled,
                        isSkeleton = false,
                    )
                } else {
                    // Also used while a sheet is showing but no offer is stored, for example in
                    // the brief gap between the two steps of opening it.
                    SwiftlyCircularCoreViewState.skeleton()
                }
            }
        )
    }

    /**
     * Events from all three children arrive here. Product clicks are forwarded as they are, offer
     * clicks open the sheet locally, and find-item depends on whether a store is selected. This
     * when is a statement with no else branch, so any other child event is ignored.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is ShoppingListItemsExternalEvent.DidClickProduct -> {
                // The product id is passed through unchanged; this screen adds nothing to it.
                handleExternalEvent(ShoppingListExternalEvent.DidClickProduct(externalEvent.productId))
            }

            is ShoppingListItemsExternalEvent.DidClickOffer -> {
                // The offer is stored before the sheet is shown, so mapViewState has an offer to
                // build the sheet content from. Without it, only the skeleton would be shown. An
                // offer no longer in the list opens nothing.
                val offer = modelState.shoppingListOffers.filterIsInstance<ShoppingListItem.Offer>()
                    .firstOrNull { it.offerId == externalEvent.offerId } ?: return
                updateState { it.copy(tappedOfferItem = offer) }
                // The sheet title is the offer description, or a generic string when that is null.
                // The close button and the dismiss request both go to onDismissBottomSheetRequest,
                // which also clears the stored offer.
                showBottomSheet(
                    bottomSheetViewState = SwiftlyBottomSheetViewState(
                        id = UUID.randomUUID().toString(),
                        title = offer.offerDescription
                            ?: viewModelDependencies.stringProvider.string(Strings.flyers_interactive_tap_product_title),
                        closeButton = SwiftlyCloseButtonViewState(
                            buttonType = SwiftlyCloseButtonType.OnLight,
                            clickAction = ::onDismissBottomSheetRequest
                        ),
                        onDismissRequest = ::onDismissBottomSheetRequest,
                    )
                )
            }

            is ShoppingListItemsExternalEvent.DidClickFindItem -> {
                // Finding an item needs a selected store. When selectedStoreId is null, because no
                // home store has arrived yet or the store became null, the user is sent to the
                // store locator instead.
                if (modelState.selectedStoreId != null) {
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
                // The current-store child's locator request leads to the same outgoing event as
                // find-item with no store.
                handleExternalEvent(ShoppingListExternalEvent.DidGoToStoreLocator)
            }
        }
    }

    /**
     * Clearing tappedOfferItem makes the next mapping fall back to the skeleton, and a later offer
     * tap stores its own offer from scratch.
     */
    private fun onDismissBottomSheetRequest() {
        dismissBottomSheet()
        updateState { it.copy(tappedOfferItem = null) }
    }

    /**
     * Tapping toggles the selected offer's membership, based on whether shoppingListOffers already holds
     * an offer with the same offerId. Nothing happens when no offer is selected.
     */
    private fun onAddToListButtonTap(offerId: String) {
        val tappedOffer = modelState.tappedOfferItem
        if (tappedOffer != null) {
            if (isTappedOfferAddedToList(tappedOffer)) {
                launchActive {
                    // Removal first looks up the list item id for this offerId. When the lookup
                    // returns null, the let is skipped and nothing is deleted.
                    shoppingListInteractor.getOfferShoppingListItemId(offerId)
                        ?.let { shoppingListInteractor.delete(ShoppingListId.OFFERS, it) }
                }
            } else {
                launchActive {
                    // The attributes are copied from the stored offer's fields, except offerId,
                    // which is the value the sheet passed in.
                    val attributes = with(tappedOffer) {
                        OfferAttributes(offerId, title, brand, imageUrl, subtitle, regularPrice, offerDescription, description, validRange, productIds)
                    }
                    // The toast is shown only when the add succeeds.
                    shoppingListInteractor.add(ShoppingListId.OFFERS, attributes, null, null).doOnSuccess {
                        showToastAlert(
                            ToastAlertViewState.Success(
                                id = UUID.randomUUID().toString(),
                                titleSemanticText = SemanticText.Raw(viewModelDependencies.stringProvider.string(Strings.added_to_list)),
                                subtitleSemanticText = SemanticText.Raw(viewModelDependencies.stringProvider.string(Strings.shopping_list_offer_added_message)),
                                icon = SemanticIcon.Check,
                                onTap = {},
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Child arguments are derived from the current modelState. Products are hidden unless the
     * PRODUCTS tab is selected. Offers are hidden unless the OFFERS tab is selected and circular
     * offers are enabled. For example, with OFFERS selected and circular offers off, both children
     * get isHidden true. A child not listed here throws.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: ShoppingListArguments): Any? = when (child) {
        productsViewModel -> ShoppingListItemsArguments(shoppingListId = ShoppingListId.DEFAULT, isHidden = modelState.selectedTab != Tabs.PRODUCTS)
        offersViewModel -> ShoppingListItemsArguments(
            shoppingListId = ShoppingListId.OFFERS,
            isHidden = !(modelState.selectedTab == Tabs.OFFERS && viewModelDependencies.appConfigurationProvider.shoppingListConfiguration.isShoppingListCircularOfferEnabled)
        )

        usersCurrentStoreViewModel -> UsersCurrentStoreArguments(true)
        else -> throw IllegalArgumentException("Unknown child $child")
    }

    /**
     *  Listener for when the pending list actions can no longer be retried on their own: an error
     *  toast that stays until its retry icon is tapped.
     */
    private suspend fun listenToRetryLimit() = shoppingListInteractor.isRetryLimitReached()
        .collect { isReached ->
            if (isReached) {
                // The toast is shown only on true emissions; a later false does not remove it,
                // only the retry intent does. Each true emission gets a fresh random id.
                showToastAlert(
                    ToastAlertViewState.Error(
                        id = UUID.randomUUID().toString(),
                        titleSemanticText = SemanticText.Raw(viewModelDependencies.stringProvider.string(Strings.shopping_list_error_toast_title)),
                        subtitleSemanticText = SemanticText.Raw(viewModelDependencies.stringProvider.string(Strings.shopping_list_error_toast_subtitle)),
                        leadingIcon = SemanticIcon.Error,
                        trailingIcon = SemanticIcon.Refresh,
                        onTrailingIconClicked = ::onRetryClicked,
                    ),
                )
            }
        }

    /**
     *  Listener for when the user's home store changes: the new store is kept and the data reloaded
     *  once a load has started and not failed.
     */
    private suspend fun listenToStoreUpdates() = userHomeStoreInteractor.userHomeStoreState
        .filter { it?.storeId != modelState.selectedStoreId }
        .collect { store ->
            updateState { state -> state.copy(selectedStoreId = store?.storeId) }
            // The filter before collect drops emissions whose storeId matches the stored one, so
            // only changes reach this point, and a null store clears selectedStoreId. Reload is
            // skipped in the Initialized and Failed states; for example, a store arriving before
            // the first load only records the id.
            if (modelState.commonState.dataLoadState !in listOf(LoadState.Initialized, LoadState.Failed)) reloadData()
        }

    /**
     *  Listener for online status changes and updates the state accordingly.
     */
    private suspend fun listenToIsOnline() {
        // Each emission is copied into isNetworkConnectionEstablished. True removes the inline
        // no-internet alert, and false brings it back on the next mapping.
        networkConnectivityMonitor.isOnline
            .collect { updateState { state -> state.copy(isNetworkConnectionEstablished = it) } }
    }

    private fun onMoreClicked() = onIntent(ShoppingListIntent.OnSettingsDropdownMenuVisibilityToggle)

    private fun onDismissMenuClicked() = onIntent(ShoppingListIntent.OnSettingsDropdownMenuVisibilityToggle)

    private fun onMarkAllAsActiveClicked() = onIntent(ShoppingListIntent.OnMarkAllAsActiveClicked)

    private fun onDeleteAllClicked() = onIntent(ShoppingListIntent.OnDeleteAllItemsClicked)

    private fun onDeleteAllConfirmClicked() = onIntent(ShoppingListIntent.OnDeleteAllItemsConfirmed)

    private fun onDeleteAllCancelClicked() = onIntent(ShoppingListIntent.OnDeleteAllItemsCanceled)

    /**
     * Dismissing the dialog sends the same intent as its Cancel button.
     */
    private fun onDismissDeleteAllItemsConfirmation() = onIntent(ShoppingListIntent.OnDeleteAllItemsCanceled)

    private fun onSearchBarClicked() = onIntent(ShoppingListIntent.OnSearchBarClicked)

    private fun onScanClicked() = onIntent(ShoppingListIntent.OnScanClicked)

    private fun onRetryClicked() = onIntent(ShoppingListIntent.OnRetryClicked)

    /**
     * The share sheet shares the list's text itself; nothing else happens on its tap.
     */
    private fun onShareListClicked() {}

    /**
     * A position matching no tab falls back to PRODUCTS. Each items child is told whether its tab is
     * hidden; offers count as hidden while circular offers are off.
     */
    private fun onTabTap(position: Int) {
        // The tab ids set in mapViewState are ordinals, so a tapped position maps back to the same
        // enum entry.
        val tab = Tabs.entries.firstOrNull { it.ordinal == position } ?: Tabs.PRODUCTS
        updateState { it.copy(selectedTab = tab) }
        // The children are told directly, and the hidden values match the rules in
        // getChildArguments. As there, offers stay hidden whenever circular offers are off, even
        // when their tab is selected.
        productsViewModel.onIntent(ShoppingListItemsIntent.OnTabVisibilityChange(tab != Tabs.PRODUCTS))
        offersViewModel.onIntent(
            ShoppingListItemsIntent.OnTabVisibilityChange(
                tab != Tabs.OFFERS || !viewModelDependencies.appConfigurationProvider.shoppingListConfiguration.isShoppingListCircularOfferEnabled,
            ),
        )
    }

    /**
     * With no tapped offer, or no product ids, the sheet stays open and state is untouched.
     */
    private fun onViewAllButtonTap(offerId: String) {
        val productIds = modelState.tappedOfferItem?.productIds
        if (!productIds.isNullOrEmpty()) {
            // productIds is read before tappedOfferItem is cleared, so the event still carries
            // them. selectedStoreId is sent as it stands and may be null.
            dismissBottomSheet()
            updateState { it.copy(tappedOfferItem = null) }
            handleExternalEvent(ShoppingListExternalEvent.DidTapViewAllProducts(productIds, modelState.selectedStoreId))
        }
    }

    /**
     * Checks if [offer] is already in the shopping list.
     *
     * @receiver Current instance of [ShoppingListViewModel]
     * @param offer [offer] to check if it can be found.
     * @return True if [offer] already in shopping list, else False.
     */
    private fun isTappedOfferAddedToList(offer: ShoppingListItem.Offer) = modelState.shoppingListOffers.any { currentOffer ->
        currentOffer is ShoppingListItem.Offer && currentOffer.offerId == offer.offerId
    }
}
