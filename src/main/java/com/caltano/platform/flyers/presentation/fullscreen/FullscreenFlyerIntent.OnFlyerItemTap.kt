package com.caltano.platform.flyers.presentation.fullscreen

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
