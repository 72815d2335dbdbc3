package com.caltano.platform.flyers.presentation.fullscreen

import com.caltano.platform.domain.flyers.model.FlyerItem
import com.caltano.platform.framework.mvi.Intent

/** What the full-screen flyer can be asked to do. */
sealed class FullscreenFlyerIntent : Intent {
    /**
     * Coordinates are integers, so callers must round fractional touch positions.
     */
    data class OnFlyerItemTap(

        /**
         * X-coordinate of the tap event
         */
        val x: Int,

        /**
         * Y-coordinate of the tap event
         */
        val y: Int

    ) : FullscreenFlyerIntent()

    data class OnItemTapped(val item: FlyerItem?) : FullscreenFlyerIntent()
}
