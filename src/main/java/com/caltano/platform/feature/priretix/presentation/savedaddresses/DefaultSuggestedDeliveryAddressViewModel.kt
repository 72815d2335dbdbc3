/*
 * Drives a screen that lists suggested delivery addresses, lets the user pick one and hands the
 * choice back. An OnSuggestedAddressReceived intent stores the list and label and selects the
 * first entry. mapViewState turns the list into a single-selection list whose row callbacks record
 * the picked index and address. After every selection, mapAddressToTextInput copies the chosen
 * address into the form inputs. The confirm button emits DidTapUseThisAddress with the selected
 * address and the inputs.
 */
package com.caltano.platform.feature.priretix.presentation.savedaddresses

import com.caltano.platform.domain.priretix.model.Address
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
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
 * Model state, arguments, intents, view state and external events all use the
 * SuggestedDeliveryAddress types. Initial state comes from
 * SuggestedDeliveryAddressModelStateFactory, and work runs on the given single-thread dispatcher.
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
    modelStateFactory = SuggestedDeliveryAddressModelStateFactory,
    dependencies = viewModelDependencies
),
    SuggestedDeliveryAddressViewModel {

    /**
     * Fills each input by its tag. The alias input takes the stored address label rather than a
     * field of address, and the other four take the matching address field. It is called after the
     * initial intent and after every row tap.
     */
    private fun mapAddressToTextInput(address: Address) {
        // Inputs are updated in place; the state update below publishes them
        modelState.inputs.map { input ->
            when (input.tag) {
                UserAddressTextInputTag.ADDRESS_ALIAS -> input.text = modelState.addressLabel
                UserAddressTextInputTag.ADDRESS -> input.text = address.firstLine
                UserAddressTextInputTag.CITY -> input.text = address.city
                UserAddressTextInputTag.STATE -> input.text = address.state
                UserAddressTextInputTag.POSTAL_CODE -> input.text = address.postalCode
            }
        }

        updateState {
            copy(inputs = modelState.inputs)
        }
    }

    /**
     * Only one intent kind is handled, and it seeds the screen from the received suggestions.
     */
    override suspend fun handleIntent(
        state: SuggestedDeliveryAddressModelState,
        intent: SuggestedDeliveryAddressIntent,
    ) = when (intent) {
        is SuggestedDeliveryAddressIntent.OnSuggestedAddressReceived -> {
            // The label and the first suggestion are kept, so that the inputs and the confirm button
            // start from them.
            updateState {
                // An empty addressList makes first() throw NoSuchElementException, so at least one
                // suggestion is needed. Index 0 and the first address are set together so that the
                // row shown as selected matches the address that will be confirmed.
                copy(
                    suggestedAddressList = intent.addressList,
                    addressLabel = intent.addressLabel,
                    addressSelected = intent.addressList.first(),
                    addressIndexSelected = 0
                )
            }

            mapAddressToTextInput(intent.addressList.first())
        }
    }

    /**
     * Rebuilt from state on each call. The back button calls navigateBack. The confirm button is
     * always Active, so confirming before any row tap sends the first suggestion chosen by the
     * intent.
     */
    override fun mapViewState(currentState: SuggestedDeliveryAddressModelState): SuggestedDeliveryAddressViewState {
        return SuggestedDeliveryAddressViewState(commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_delivery_confirm_address_title),
                    showBackButton = true,
                    onBackPressed = ::navigateBack
                )
            ),
            suggestedAddressList = SwiftlyVerticalListViewState.Selection(
                id = "SuggestedAddressList",
                selectionViewStates = currentState.suggestedAddressList.mapIndexed { index, address ->
                    SwiftlySelectionViewState(
                        id = index.toString(),
                        style = SelectionStyle.Single,
                        selected = modelState.addressIndexSelected == index,
                        content = SwiftlySelectionContentStyle.Row(
                            row = SwiftlyRowViewState.WithSubtitle(
                                labelText = viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_delivery_recommended),
                                subtitleText = "${address.firstLine} \n${address.city}, ${address.state} ${address.postalCode}",
                                showDivider = false,
                                tapAction = {}
                            )
                        )
                    ) { _ ->
                        updateState {
                            // Tapping, say, the third row stores index 2 and that address, so on
                            // the next render only the row with id "2" shows as selected.
                            copy(
                                addressIndexSelected = index,
                                addressSelected = address
                            )
                        }
                        // Overwrites every input, including any earlier text, with the tapped
                        // address and the stored label.
                        mapAddressToTextInput(address)
                    }
                }
            ),
            confirmAddressButton = SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text(
                    text = viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_delivery_use_this_address),
                ),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall,
                onClick = ::confirmThisAddress,
            )
        )
    }

    /**
     * Sends the selected address together with the current inputs, so the receiver gets both the
     * chosen suggestion and the form values, alias included.
     */
    private fun confirmThisAddress() =
        handleExternalEvent(SuggestedDeliveryAddressExternalEvent.DidTapUseThisAddress(modelState.addressSelected, modelState.inputs))
}
