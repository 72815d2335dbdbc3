package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.presentation.ads.AdsArguments
import kotlinx.serialization.Serializable

/**
 * How the combined coupons and rebates list is shown: a grid, or a carousel that may carry an ad
 * placement request.
 */
@Serializable
sealed class CouponsAndRebatesListDataDisplayMode {
    @Serializable
    class Grid : CouponsAndRebatesListDataDisplayMode() {
        override fun equals(other: Any?): Boolean = other is Grid
        override fun hashCode(): Int = Grid::class.hashCode()
    }

    @Serializable
    data class Carousel(
        val adsArguments: AdsArguments? = null,
    ) : CouponsAndRebatesListDataDisplayMode()
}
