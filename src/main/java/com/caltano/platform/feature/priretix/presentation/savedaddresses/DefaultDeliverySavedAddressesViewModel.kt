/*
 * Drives the saved delivery addresses screen. It loads the shopper's addresses through the
 * interactor, keeps them in model state with the default address first, and maps that state to a
 * top bar, a list of single-choice address rows and one bottom button. Tapping a row only moves
 * the default flag in local state. The confirm intent then sends the flagged record's id to the
 * interactor and navigates back once that succeeds. Adding and editing addresses leave this screen
 * as external events. While loading, three skeleton rows replace the list, and the button and plus
 * icon are hidden.
 */
package com.caltano.platform.feature.priretix.presentation.savedaddresses

import com.caltano.platform.domain.priretix.impl.DefaultShopperAddressInteractor
import com.caltano.platform.domain.priretix.model.ShopperAddress
import com.caltano.platform.domain.priretix.model.ShopperAddresses
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SelectionStyle
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyAddressItemStyle
import com.caltano.platform.ui.componentCore.SwiftlyAddressItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlySelectionContentStyle
import com.caltano.platform.ui.componentCore.SwiftlySelectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent
import com.caltano.platform.ui.priretix.presentation.api.util.mapToShopperAddressString

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Passes the dispatcher, the model state factory and the dependencies to the base MVI model, and
 * supplies data loading, intent handling and view mapping for this screen.
 */
class DefaultDeliverySavedAddressesViewModel internal constructor(
    singleThreadDispatcher: CoroutineDispatcher,
    private val shopperAddressInteractor: DefaultShopperAddressInteractor,
    private val viewModelDependencies: ViewModelDependencies,
) : DeliverySavedAddressesViewModel,
    BaseSwiftlyMviModel<
        DeliverySavedAddressModelState,
        DeliverySavedAddressesArguments,
        DeliverySavedAddressesIntent,
        DeliverySavedAddressesViewState,
        DeliverySavedAddressesExternalEvent,
    >(
        singleThreadDispatcher,
        DeliverySavedAddressModelStateFactory,
        viewModelDependencies,
    ) {

    /**
     * loadData ignores its refresh flag, so every load, first or repeated, fetches the full
     * address list again and re-sorts it.
     */
    public override val refreshOnActive: Boolean = true

    override suspend fun loadData(refresh: Boolean): Outcome<*, *> {
        // For example, records arriving as [A, B(default), C] are stored as [B, A, C]; a list with
        // no default keeps its arrival order unchanged.
        return shopperAddressInteractor.getShopperAddresses()
            .doOnSuccess { addresses ->
                // The default address is listed first
                updateState {
                    // sortedBy is stable, so false sorts before true and the other addresses keep
                    // the order they arrived in.
                    copy(shopperAddresses = addresses.copy(records = addresses.records.sortedBy { address -> !address.isDefault }))
                }
            }.doOnError {
                // With null here, emptyAddress in mapViewState evaluates to true once loading
                // ends, so the no-saved-addresses text appears instead of an empty list.
                updateState { copy(shopperAddresses = null) }
            }
    }

    override suspend fun handleIntent(
        state: DeliverySavedAddressModelState,
        intent: DeliverySavedAddressesIntent,
    ) {
        when (intent) {
            // Reads the record currently flagged default, which onTapped may have changed locally
            // without saving. If the list is null, empty or has no default, nothing is sent and
            // the screen stays open. Navigation back happens only on success, so a failed save
            // leaves the user on this screen.
            DeliverySavedAddressesIntent.OnConfirmButtonClicked -> {
                modelState.shopperAddresses
                    ?.records
                    ?.firstOrNull { it.isDefault }
                    ?.id
                    ?.let { defaultAddressId ->
                        launchActive {
                            shopperAddressInteractor.setDefaultAddress(defaultAddressId)
                                .doOnSuccess {
                                    navigateBack()
                                }
                        }
                    }
            }
        }
    }

    override fun mapViewState(currentState: DeliverySavedAddressModelState): DeliverySavedAddressesViewState {
        // Initialized counts as loading too, so skeletons show before the first load starts rather
        // than an empty screen.
        val isLoading = currentState.commonState.dataLoadState is LoadState.Initialized ||
            currentState.commonState.dataLoadState is LoadState.Loading
        val shopperAddresses = currentState.shopperAddresses
        // The elvis binds tighter than &&, so this is !isLoading && (records empty or missing).
        // While loading it is false; after loading, null or [] gives true, and two records give
        // false.
        val emptyAddress = !isLoading && shopperAddresses?.records?.isEmpty() ?: true

        return DeliverySavedAddressesViewState(
            commonViewState = mapCommonState(currentState, stringProvider = viewModelDependencies.stringProvider),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_delivery_saved_addresses),
                    showBackButton = true,
                    onBackPressed = { navigateBack() },
                    trailingContent = if (!isLoading && !emptyAddress) {
                        listOf(TopBarTrailingContent.Icon(icon = SemanticIcon.Plus, onTap = { onAddAddressButtonClick() }))
                    } else {
                        null
                    },
                ),
                true,
            ),
            confirmDeliveryAddressButton = if (!isLoading && currentState.commonState.error == null) {
                if(emptyAddress) {
                    SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(
                            text = viewModelDependencies.stringProvider.string(
                                Strings.fulfillment_selector_delivery_add_address,
                            ),
                        ),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Tall,
                        onClick = { onAddAddressButtonClick() },
                    )
                } else {
                    // Confirm goes through onIntent rather than calling the interactor directly,
                    // so the save runs in handleIntent with the default id from the current model
                    // state.
                    SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(
                            text = viewModelDependencies.stringProvider.string(
                                Strings.fulfillment_selector_delivery_confirm_address,
                            ),
                        ),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Tall,
                        onClick = { onIntent(DeliverySavedAddressesIntent.OnConfirmButtonClicked) },
                    )
                }
            } else {
                null
            },
            verticalListViewState = SwiftlyVerticalListViewState.Selection(
                selectionViewStates = if (isLoading) {
                    // Three fixed-id placeholder rows, matching isSkeleton below, keep the list
                    // shape stable until real records arrive.
                    listOf(
                        swiftlySelectionViewStateSkeletonFactory("0"),
                        swiftlySelectionViewStateSkeletonFactory("1"),
                        swiftlySelectionViewStateSkeletonFactory("2"),
                    )
                } else {
                    // Row order follows the stored records, so the default chosen at load time
                    // stays on top even after another row is tapped.
                    shopperAddresses
                        ?.records
                        ?.map {
                            // selected mirrors isDefault, so after onTapped exactly the tapped row
                            // appears selected. Both the row and its address item route taps to
                            // onTapped with the row id; the pencil icon ignores its callback
                            // argument and sends the record's own id for editing.
                            SwiftlySelectionViewState(
                                id = it.id,
                                style = SelectionStyle.Single,
                                selected = it.isDefault,
                                content = SwiftlySelectionContentStyle.Address(
                                    addressItem = SwiftlyAddressItemViewState(
                                        id = it.id,
                                        titleString = it.alias,
                                        itemStatus = null,
                                        addressString = mapToShopperAddressString(it),
                                        style = SwiftlyAddressItemStyle.IconTag(
                                            icon = SemanticIcon.Pencil,
                                            tagText = null,
                                            onIconClicked = { _ -> onEditAddressButtonClick(it.id) },
                                        ),
                                        onClick = ::onTapped,
                                    ),
                                ),
                                withBackground = true,
                                onTapped = ::onTapped,
                            )
                        }
                        ?: emptyList()
                },
                isSkeleton = isLoading,
            ),
            emptyText = if (emptyAddress) {
                SwiftlyTextViewState(
                    semanticText = SemanticText.Res(Strings.fulfillment_selector_delivery_no_saved_addresses),
                    typography = SemanticTypography.BodyRegular,
                    semanticColor = SemanticColor.LayoutOnSurface,
                )
            } else {
                null
            },
        )
    }

    /**
     * Marks only the record whose id matches as default and clears the flag on all others, without
     * saving anything; an id not in the list leaves no record flagged, which makes confirm a
     * no-op. Example: tapping A in [B(default), A, C] yields [B, A(default), C], with order
     * unchanged.
     */
    private fun onTapped(id: String) {
        val addresses = modelState.shopperAddresses
            ?.records
            ?.map {
                // Each record is rebuilt from the listed fields, so any ShopperAddress field not
                // passed here takes its constructor default instead of the loaded value.
                ShopperAddress(
                    id = it.id,
                    alias = it.alias,
                    firstLine = it.firstLine,
                    city = it.city,
                    state = it.state,
                    postalCode = it.postalCode,
                    isDefault = id == it.id,
                )
            }
            ?: emptyList()
        // With no loaded list this stores an empty ShopperAddresses rather than null, which
        // mapViewState still treats as empty.
        updateState { copy(shopperAddresses = ShopperAddresses(records = addresses)) }
    }

    /**
     * Only emits the external event; leaving the screen and adding the address are handled by
     * whoever observes it, and the list is fetched again only when loadData next runs.
     */
    private fun onAddAddressButtonClick() = handleExternalEvent(DeliverySavedAddressesExternalEvent.DidAddNewDeliveryAddress)

    /**
     * Carries the tapped record's id so the receiver knows which address to edit.
     */
    private fun onEditAddressButtonClick(id: String) =
        handleExternalEvent(DeliverySavedAddressesExternalEvent.DidClickEditDeliveryAddress(id))

    // Placeholder rows shown while the addresses are loading
    private fun swiftlySelectionViewStateSkeletonFactory(id: String) =
        SwiftlySelectionViewState(
            id = id,
            style = SelectionStyle.Single,
            selected = false,
            content = SwiftlySelectionContentStyle.Address(
                addressItem = SwiftlyAddressItemViewState(
                    id = id,
                    titleString = "_".repeat(40),
                    itemStatus = null,
                    addressString = "_".repeat(48) + "\n" + "_".repeat(48),
                    style = null,
                    skeleton = true,
                ),
            ),
            withBackground = true,
            skeleton = true,
            onTapped = {},
        )
}
