/*
 * Carries the suggested address the user chose to use, together with their current address inputs,
 * as an ExternalEvent nested in a sealed class.
 */
package com.caltano.platform.feature.priretix.presentation.savedaddresses

import com.caltano.platform.domain.priretix.model.Address
import com.caltano.platform.framework.mvi.ExternalEvent

sealed class SuggestedDeliveryAddressExternalEvent {
    class DidTapUseThisAddress(
        val address: Address,
        val inputs: List<UserAddressTextInput>
    ) : ExternalEvent {
        override fun toString(): String {
            return "DidTapUseThisAddress(" +
                "address=$address" +
                ", inputs=$inputs" +
                ")"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DidTapUseThisAddress) return false

            if (address != other.address) return false
            // Lists compare element by element, and each input has mutable fields, so equality can
            // change after the event is built.
            if (inputs != other.inputs) return false

            return true
        }

        override fun hashCode(): Int {
            var result = address.hashCode()
            result = 31 * result + inputs.hashCode()
            return result
        }
    }
}
