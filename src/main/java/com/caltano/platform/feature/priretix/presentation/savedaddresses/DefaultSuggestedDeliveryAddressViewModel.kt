package com.caltano.platform.feature.priretix.presentation.savedaddresses

import com.caltano.platform.domain.priretix.model.Address
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.SelectionStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlySelectionContentStyle
import com.caltano.platform.ui.componentCore.SwiftlySelectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Suggested-address screen: shows the suggested addresses as a single-select list and copies the
 * chosen one into the address text inputs.
 */
class DefaultSuggestedDeliveryAddressViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) : BaseSwiftlyMviModel<
        SuggestedDeliveryAddressModelState,
        SuggestedDeliveryAddressArguments,
        SuggestedDeliveryAddressIntent,
        SuggestedDeliveryAddressViewState,
        SuggestedDeliveryAddressExternalEvent>(
    singleThreadDispatcher = singleThreadDispatcher,
    initialStateFactory = SuggestedDeliveryAddressModelStateFactory.initialStateFactory,
    dependencies = viewModelDependencies
),
    SuggestedDeliveryAddressViewModel {

    /**
     * Name comes from the stored address label, not from the address, so picking another
     * suggestion keeps it. All other fields are overwritten, replacing any text already typed.
     */
    private fun mapAddressToTextInput(address: Address) {
        // Inputs are updated in place; the state update below publishes them
        modelState.inputs.map { input ->
            when (input.id) {
                InputId.Name -> input.setText(modelState.addressLabel)
                InputId.Address -> input.setText(address.firstLine)
                InputId.City -> input.setText(address.city)
                InputId.State -> input.setText(address.state)
                InputId.ZipCode -> input.setText(address.postalCode)
            }
        }

        updateState {
            it.copy(inputs = modelState.inputs)
        }
    }

    override suspend fun handleIntent(
        state: SuggestedDeliveryAddressModelState,
        intent: SuggestedDeliveryAddressIntent,
    ) = when (intent) {
        is SuggestedDeliveryAddressIntent.OnSuggestedAddressReceived -> {
            updateState { modelState ->
                modelState.copy(
                    suggestedAddressList = intent.addressList,
                    addressIndexSelected = modelState.addressIndexSelected
                )
            }

            // The first suggestion fills the inputs, so an empty list throws
            // NoSuchElementException from first().
            mapAddressToTextInput(intent.addressList.first())
        }
    }

    override fun mapViewState(state: SuggestedDeliveryAddressModelState): SuggestedDeliveryAddressViewState {
        // Both a not-yet-started load (Initialized) and any Loading state count as loading.
        val isLoading =
            state.commonState.dataLoadState == LoadState.Initialized || state.commonState.dataLoadState is LoadState.Loading

        // Built again from each model state; the row click lambdas capture the index and address
        // of that render.
        return SuggestedDeliveryAddressViewState(commonViewState = mapCommonState(state, viewModelDependencies.stringProvider),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_delivery_confirm_address_title),
                    showBackButton = true,
                    onBackPressed = this::onBackPressed
                )
            ),
            verticalListViewState = SwiftlyVerticalListViewState.Selection(
                id = "SuggestedAddressList",
                viewStateList = state.suggestedAddressList.mapIndexed { index, address ->
                    SwiftlySelectionViewState(
                        id = index.toString(),
                        selectionStyle = SelectionStyle.Single,
                        isSelected = modelState.addressIndexSelected == index,
                        selectionContentStyle = SwiftlySelectionContentStyle.Row(
                            swiftlyRowViewState = SwiftlyRowViewState.WithSubtitle(
                                title = address.firstLine,
                                mainContent = viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_delivery_recommended),
                                secondaryContent = "${address.firstLine} \n${address.city}, ${address.state} ${address.postalCode}",
                                showChevron = false,
                                onClick = {}
                            )
                        ),
                        enabled = true,
                        isInteractionAllowed = isLoading
                    ) { _ ->
                        updateState { currentState ->
                            currentState.copy(
                                addressIndexSelected = index,
                                addressSelected = address
                            )
                        }
                        // Runs after the selection update, so the inputs follow the tapped row and
                        // lose any edits made before.
                        mapAddressToTextInput(address)
                    }
                },
                isInteractionAllowed = isLoading
            ),
            confirmDeliveryAddressButton = SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text(
                    text = viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_delivery_use_this_address),
                ),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall,
                onClick = this::confirmThisAddress,
            )
        )
    }
}
