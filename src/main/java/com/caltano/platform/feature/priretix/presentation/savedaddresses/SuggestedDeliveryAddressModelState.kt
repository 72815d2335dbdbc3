/*
 * Holds the model state of the suggested-address screen: the suggestions, the selected address and
 * its index, a label and the user's inputs. Its copyCommon swaps only the shared common state.
 */
package com.caltano.platform.feature.priretix.presentation.savedaddresses

import com.caltano.platform.domain.priretix.model.Address
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

data class SuggestedDeliveryAddressModelState(
    override val commonState: CommonState,
    val suggestedAddressList: List<Address>,
    val addressSelected: Address,
    val addressIndexSelected: Int,
    val addressLabel: String,
    val inputs: List<UserAddressTextInput>,
) : StateCommon {
    override fun copyCommon(commonState: CommonState): SuggestedDeliveryAddressModelState =
        copy(commonState = commonState)

    override fun hashCode(): Int {
        var result = commonState.hashCode()
        result = 31 * result + suggestedAddressList.hashCode()
        result = 31 * result + addressSelected.hashCode()
        // The Int index is its own hash, and the generated equals covers the same six properties,
        // which keeps the two consistent.
        result = 31 * result + addressIndexSelected
        result = 31 * result + addressLabel.hashCode()
        result = 31 * result + inputs.hashCode()

        return result
    }
}
