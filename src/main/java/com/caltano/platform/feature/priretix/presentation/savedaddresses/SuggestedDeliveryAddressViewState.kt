/*
 * Holds what the suggested-address screen renders: the shared common and screen states, a
 * selectable list of suggestions and a confirm button. Its equals, hashCode and toString are
 * written by hand over all four properties, none of which can be null.
 */
package com.caltano.platform.feature.priretix.presentation.savedaddresses

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState

class SuggestedDeliveryAddressViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val suggestedAddressList: SwiftlyVerticalListViewState.Selection,
    val confirmAddressButton: SwiftlyButtonViewState
) : ScreenViewState<SuggestedDeliveryAddressViewState> {
    /**
     * Checks identity first, then type, then each property in declaration order, and returns false
     * at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestedDeliveryAddressViewState) return false

        if (commonViewState != other.commonViewState) return false
        if (commonScreenViewState != other.commonScreenViewState) return false
        if (suggestedAddressList != other.suggestedAddressList) return false
        if (confirmAddressButton != other.confirmAddressButton) return false

        return true
    }

    override fun hashCode(): Int {
        var result = commonViewState.hashCode()
        result = 31 * result + commonScreenViewState.hashCode()
        result = 31 * result + suggestedAddressList.hashCode()
        // Each step multiplies by 31 and adds the next hash, and Int overflow wraps silently; for
        // field hashes 1, 2, 3 and 4 the result is ((1*31+2)*31+3)*31+4 = 31810.
        result = 31 * result + confirmAddressButton.hashCode()
        return result
    }

    override fun toString(): String {
        return "SuggestedDeliveryAddressViewState(" +
            "commonViewState=$commonViewState, " +
            "commonScreenViewState=$commonScreenViewState, " +
            "suggestedAddressList=$suggestedAddressList, " +
            "confirmAddressButton=$confirmAddressButton)"
    }
}
