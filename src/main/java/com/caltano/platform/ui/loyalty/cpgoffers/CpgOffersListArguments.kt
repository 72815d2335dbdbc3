/*
 * Holds the serializable arguments that open the offers list, with one case per offer source (all,
 * a US state, coordinates or redeemed), matching the cases of CpgOfferSource.
 */
package com.caltano.platform.ui.loyalty.cpgoffers

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class CpgOffersListArguments : Arguments {

    /**
     * Each case sets an explicit serial name, so its encoded type tag doesn't change if the class
     * is renamed or moved.
     */
    @Serializable
    @SerialName("CpgOffersListArgumentsAll")
    data object All : CpgOffersListArguments()

    @Serializable
    @SerialName("CpgOffersListArgumentsByUsaState")
    data class ByUsaState(
        val usaState: String,
    ) : CpgOffersListArguments()

    @Serializable
    @SerialName("CpgOffersListArgumentsByLatLong")
    data class ByLatLong(
        val lat: Double,
        val long: Double,
    ) : CpgOffersListArguments()

    @Serializable
    @SerialName("CpgOffersListArgumentsRedeemed")
    data object Redeemed : CpgOffersListArguments()

}
