/*
 * Holds the model state of the user-address screen: edit mode, the delivery address id, the text
 * inputs and whether to show a suggested address, alongside the shared common state and a children
 * view state.
 */
package com.caltano.platform.feature.priretix.presentation.savedaddresses

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

data class UserAddressModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val editModeEnabled: Boolean,
    val deliveryAddressId: String,
    val inputs: List<UserAddressTextInput>,
    val showSuggestedAddress: Boolean
) : CompositeStateCommon {
    /**
     * Replaces both shared parts at once and keeps every screen-specific field as it is.
     */
    override fun copyCommon(commonState: CommonState, childrenViewState: CommonViewState): UserAddressModelState =
        copy(commonState = commonState, childrenViewState = childrenViewState)

    /**
     * Covers the same six properties as the generated equals.
     */
    override fun hashCode(): Int {
        var result = commonState.hashCode()
        result = 31 * result + childrenViewState.hashCode()
        result = 31 * result + editModeEnabled.hashCode()
        result = 31 * result + deliveryAddressId.hashCode()
        result = 31 * result + inputs.hashCode()
        result = 31 * result + showSuggestedAddress.hashCode()
        return result
    }
}
