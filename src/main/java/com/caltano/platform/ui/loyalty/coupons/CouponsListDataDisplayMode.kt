/*
 * Serializable sealed modes for showing a coupons list: a grid that shows ordering unless told not
 * to, or a carousel.
 */
package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.presentation.ads.AdsArguments
import kotlinx.serialization.Serializable

@Serializable
public sealed class CouponsListDataDisplayMode {

    @Serializable
    public data class Grid(
        public val showOrdering: Boolean = true,
    ) : CouponsListDataDisplayMode()

    /**
     * adsArguments defaults to null, so a Carousel can be built with no ads arguments.
     */
    @Serializable
    public data class Carousel(
        public val adsArguments: AdsArguments? = null,
    ) : CouponsListDataDisplayMode()
}
