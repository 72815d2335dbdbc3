/*
 * Holds a rebates list's serializable display mode, either grid or carousel, with each subtype's
 * serial name marking it when encoded.
 */
package com.caltano.platform.ui.loyalty.rebates

import com.caltano.platform.presentation.ads.AdsArguments

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class RebatesListDataDisplayMode {
    @Serializable
    @SerialName("Grid")
    data object Grid : RebatesListDataDisplayMode()

    /**
     * Only the carousel mode carries ads arguments, which default to null.
     */
    @Serializable
    @SerialName("Carousel")
    data class Carousel(
        val adsArguments: AdsArguments? = null,
    ) : RebatesListDataDisplayMode()
}
