/*
 * Describes a deals list in one of three serializable ways: by coordinates, by store ID, or with
 * no filter. Each way carries a view mode and a nullable maxToShow.
 */
package com.caltano.platform.feature.deals.presentation.dealslist

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed, kotlinx.serialization writes each subclass's SerialName as its type
 * discriminator, so decoding rebuilds the same case.
 */
@Serializable
sealed class DealsListArguments : Arguments {
    abstract val viewMode: DealListViewMode
    /**
     * Each subclass defaults this to null and viewMode to LIST.
     */
    abstract val maxToShow: Int?

    @Serializable
    @SerialName("DealsListArgumentsCoordinates")
    data class Coordinates(
        val latitude: Double,
        val longitude: Double,
        override val viewMode: DealListViewMode = DealListViewMode.LIST,
        override val maxToShow: Int? = null
    ) : DealsListArguments()

    @Serializable
    @SerialName("DealsListArgumentsStoreID")
    data class StoreID(
        val storeId: String,
        override val viewMode: DealListViewMode = DealListViewMode.LIST,
        override val maxToShow: Int? = null
    ) : DealsListArguments()

    /**
     * Has no location or store field, only the shared properties.
     */
    @Serializable
    @SerialName("DealsListArgumentsAll")
    data class All(
        override val viewMode: DealListViewMode = DealListViewMode.LIST,
        override val maxToShow: Int? = null
    ) : DealsListArguments()
}
