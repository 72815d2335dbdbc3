/*
 * Declares the four serializable argument variants for the offers list widget: coordinates, a
 * state string, and the field-less Redeemed and All cases.
 */
package com.caltano.platform.ui.loyalty.cpgoffers.widget

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each subclass's SerialName becomes its type discriminator in polymorphic encoding, so renaming
 * one breaks decoding of previously serialized arguments.
 */
@Serializable
sealed class CpgOffersListCompositeWidgetArguments : Arguments {

    @Serializable
    @SerialName("CpgOffersListCompositeWidgetArgumentsByLatLong")
    data class ByLatLong(
        val lat: Double,
        @SerialName("long") val long: Double,
    ) : CpgOffersListCompositeWidgetArguments()

    @Serializable
    @SerialName("CpgOffersListCompositeWidgetArgumentsByUsaState")
    data class ByUsaState(
        val usaState: String,
    ) : CpgOffersListCompositeWidgetArguments()

    /**
     * Data objects carry no fields, so they serialize as the discriminator alone.
     */
    @Serializable
    @SerialName("CpgOffersListCompositeWidgetArgumentsRedeemed")
    data object Redeemed : CpgOffersListCompositeWidgetArguments()

    @Serializable
    @SerialName("CpgOffersListCompositeWidgetArgumentsAll")
    data object All : CpgOffersListCompositeWidgetArguments()
}
