/*
 * Defines a sealed, serializable set of rebates list arguments: one variant with no data and two
 * that each carry one string.
 */
package com.caltano.platform.ui.loyalty.rebates.composite

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class RebatesListCompositeArguments : Arguments {

    /**
     * Each SerialName fixes the type discriminator, so renaming or moving a subclass keeps its
     * encoded form readable.
     */
    @Serializable
    @SerialName("RebatesListCompositeArgumentsAll")
    data object RebatesListCompositeArgumentsAll : RebatesListCompositeArguments()

    @Serializable
    @SerialName("RebatesListCompositeArgumentsStoreId")
    data class RebatesListCompositeArgumentsStoreId(val storeId: String) : RebatesListCompositeArguments()

    /**
     * The string is not checked here, so any value, including empty, is accepted.
     */
    @Serializable
    @SerialName("RebatesListCompositeArgumentsUsaState")
    data class RebatesListCompositeArgumentsUsaState(val usaState: String) : RebatesListCompositeArguments()
}
