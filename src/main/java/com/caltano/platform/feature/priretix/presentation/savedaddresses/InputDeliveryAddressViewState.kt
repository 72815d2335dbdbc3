/*
 * Holds everything the delivery-address input screen renders: the shared common and screen states,
 * an optional heading text, the list of text-input states and an optional remove button. It also
 * holds a callback that receives an input id and its new value, and a flag for whether a suggested
 * address has arrived. Its equals, hashCode and toString are written by hand over all seven
 * properties in the same order, so two states are equal only when every one of them matches, the
 * callback included.
 */
package com.caltano.platform.feature.priretix.presentation.savedaddresses

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState

class InputDeliveryAddressViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val enterDeliveryAddressText: SwiftlyTextViewState?,
    val textInputs: List<SwiftlyTextInputViewState>,
    val removeButton: SwiftlyButtonViewState?,
    val onInputChanged: (id: String, newValue: String) -> Unit,
    val suggestedAddressReceived: Boolean,
) : ScreenViewState<InputDeliveryAddressViewState> {
    override fun toString(): String {
        return "InputDeliveryAddressViewState(" +
            "commonViewState=$commonViewState, " +
            "commonScreenViewState=$commonScreenViewState, " +
            "enterDeliveryAddressText=$enterDeliveryAddressText, " +
            "textInputs=$textInputs, " +
            "removeButton=$removeButton, " +
            "onInputChanged=$onInputChanged, " +
            "suggestedAddressReceived=$suggestedAddressReceived" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputDeliveryAddressViewState) return false

        if (commonViewState != other.commonViewState) return false
        if (commonScreenViewState != other.commonScreenViewState) return false
        if (enterDeliveryAddressText != other.enterDeliveryAddressText) return false
        if (textInputs != other.textInputs) return false
        if (removeButton != other.removeButton) return false
        // The callback takes part in equality, so a state rebuilt with a new lambda instance
        // compares unequal even when every other property matches.
        if (onInputChanged != other.onInputChanged) return false
        if (suggestedAddressReceived != other.suggestedAddressReceived) return false

        return true
    }

    override fun hashCode(): Int {
        var result = commonViewState.hashCode()
        result = 31 * result + commonScreenViewState.hashCode()
        // A null heading contributes 0, as does a null remove button below, so null fields still
        // hash deterministically.
        result = 31 * result + (enterDeliveryAddressText?.hashCode() ?: 0)
        result = 31 * result + textInputs.hashCode()
        result = 31 * result + (removeButton?.hashCode() ?: 0)
        result = 31 * result + onInputChanged.hashCode()
        result = 31 * result + suggestedAddressReceived.hashCode()
        return result
    }
}
