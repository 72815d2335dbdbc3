/*
 * Pairs the shared CommonState with this screen's own fields, all nullable except the
 * offer-selection flag, and the factory object supplies the starting instance; copyCommon is the
 * one path for replacing the shared part.
 */
package com.caltano.platform.ui.loyalty.nearbystores

import com.caltano.platform.domain.loyalty.models.nearbystores.NearbyStore
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.StateCommon

data class NearbyStoresModelState(
    override val commonState: CommonState,
    val itemType: ItemType?,
    val id: String?,
    val nearbyStores: List<NearbyStore>?,
    val didSelectAvailableOffer: Boolean
) : StateCommon {

    /**
     * Built on the data class copy, so only commonState changes while the stores list, id, item
     * type and flag carry over unchanged.
     */
    override fun copyCommon(commonState: CommonState) = copy(commonState = commonState)
}

/**
 * Nothing to show until arguments and a location come in.
 */
object NearbyStoresModelStateFactory : ModelStateFactory {
    /**
     * Null for each nullable field and false for the flag mark the state before anything has
     * loaded.
     */
    override fun initialModelState() = NearbyStoresModelState(
        commonState = CommonState(),
        itemType = null,
        id = null,
        nearbyStores = null,
        didSelectAvailableOffer = false,
    )
}
