/*
 * Chooses which rebates the widget shows: all of them, those for a USA state, or those for a store
 * id. Each case is serializable under its own SerialName.
 */
package com.caltano.platform.ui.loyalty.rebates.widget

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class RebatesWidgetArguments : Arguments {

    /**
     * Unlike the other two cases, All's serial name has no suffix.
     */
    @Serializable
    @SerialName("RebatesWidgetArguments")
    data object All : RebatesWidgetArguments()

    @Serializable
    @SerialName("RebatesWidgetArgumentsUSAState")
    data class USAState(
        val usaState: String
    ) : RebatesWidgetArguments()

    @Serializable
    @SerialName("RebatesWidgetArgumentsStoreID")
    data class StoreID(
        val storeId: String
    ) : RebatesWidgetArguments()
}
