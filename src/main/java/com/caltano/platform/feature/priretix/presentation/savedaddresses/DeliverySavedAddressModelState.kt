/*
 * Holds the saved-addresses screen state: shared common state, the children's view state and the
 * shopper's addresses, which may be null.
 */
package com.caltano.platform.feature.priretix.presentation.savedaddresses

import com.caltano.platform.domain.priretix.model.ShopperAddresses
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

data class DeliverySavedAddressModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val shopperAddresses: ShopperAddresses?
): CompositeStateCommon {
    /**
     * Implements CompositeStateCommon's copy hook by replacing only the two common parts and
     * keeping shopperAddresses unchanged.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): DeliverySavedAddressModelState =
        copy(commonState = common, childrenViewState = childrenViewState)
}
