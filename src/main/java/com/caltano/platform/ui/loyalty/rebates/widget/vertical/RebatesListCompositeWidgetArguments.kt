/*
 * Four serializable argument variants that a caller can pass through the framework's Arguments
 * type: a store id, a latitude/longitude pair, a state string, or no filter at all.
 */
package com.caltano.platform.ui.loyalty.rebates.widget.vertical

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed, so a `when` over these arguments can be exhaustive, and kotlinx.serialization can encode
 * them polymorphically.
 */
@Serializable
public sealed class RebatesListCompositeWidgetArguments : Arguments {

    /**
     * Each explicit SerialName is the type tag written on encoding, so renaming a class leaves
     * stored data readable.
     */
    @Serializable
    @SerialName("RebatesListCompositeWidgetArgumentsStoreId")
    public data class StoreId(val storeId: String) : RebatesListCompositeWidgetArguments()

    @Serializable
    @SerialName("RebatesListCompositeWidgetArgumentsCoordinates")
    public data class Coordinates(val latitude: Float, val longitude: Float) : RebatesListCompositeWidgetArguments()

    @Serializable
    @SerialName("RebatesListCompositeWidgetArgumentsUSAState")
    public data class USAState(val usaState: String) : RebatesListCompositeWidgetArguments()

    /**
     * A data object, because this variant carries no fields.
     */
    @Serializable
    @SerialName("RebatesListCompositeWidgetArgumentsAll")
    public data object All : RebatesListCompositeWidgetArguments()
}
