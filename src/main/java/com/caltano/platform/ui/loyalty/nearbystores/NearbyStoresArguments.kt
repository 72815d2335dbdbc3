/*
 * Describes the arguments the nearby-stores screen is opened with: an id and an item type, plus
 * either no coordinates for the current-location case or an explicit latitude and longitude.
 */
package com.caltano.platform.ui.loyalty.nearbystores

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class NearbyStoresArguments : Arguments {
    abstract val id: String
    abstract val itemType: ItemType

    @Serializable
    @SerialName("NearbyStoresArgumentsCurrentLocation")
    data class CurrentLocation(
        override val id: String,
        override val itemType: ItemType,
    ) : NearbyStoresArguments()

    @Serializable
    @SerialName("NearbyStoresArgumentsSpecificLocation")
    data class SpecificLocation(
        override val id: String,
        override val itemType: ItemType,
        val latitude: Float,
        val longitude: Float,
    ) : NearbyStoresArguments()
}
