/*
 * Carries a suggested-address result, a label plus the list of addresses, as a subclass of a
 * sealed intent hierarchy, with equality and hashing by value.
 */
package com.caltano.platform.feature.priretix.presentation.savedaddresses

import com.caltano.platform.domain.priretix.model.Address
import com.caltano.platform.framework.mvi.Intent

sealed class SuggestedDeliveryAddressIntent {

    class OnSuggestedAddressReceived(val addressLabel: String, val addressList: ArrayList<Address>) : SuggestedDeliveryAddressIntent() {
        override fun toString(): String {
            return "OnSuggestedAddressReceived(" +
                "addressLabel=$addressLabel, " +
                "addressList=$addressList" +
                ")"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnSuggestedAddressReceived) return false

            if (addressLabel != other.addressLabel) return false
            // ArrayList equality compares elements in order, so two intents with the same
            // addresses in a different order are unequal, while two empty lists are equal.
            if (addressList != other.addressList) return false

            return true
        }

        override fun hashCode(): Int {
            var result = addressLabel.hashCode()
            result = 31 * result + addressList.hashCode()
            return result
        }
    }

}
