package com.caltano.platform.ui.loyalty.challenges.list

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.Serializable

/**
 * Which challenges the list fetches: all of them, those near a point, or those of one store. A
 * [maxToShow] of null or 0 shows the whole list.
 */
@Serializable
sealed class ChallengeListArguments : Arguments {
    abstract val maxToShow: Int?

    @Serializable
    data class All(override val maxToShow: Int? = null) : ChallengeListArguments()

    @Serializable
    data class Coordinates(
        val latitude: Double,
        val longitude: Double,
        override val maxToShow: Int? = null,
    ) : ChallengeListArguments()

    @Serializable
    data class StoreID(val storeId: String, override val maxToShow: Int? = null) : ChallengeListArguments()
}
