package com.caltano.platform.flyers.presentation.fullscreen

import com.caltano.platform.framework.mvi.Arguments

/**
 * couponId and tapTargetId may be null. storeId, flyerId and pageIndex must always be supplied.
 */
data class FullscreenFlyerArguments(

    /**
     * Store id to which the flyer belongs
     */
    val storeId: String,

    /**
     * Unique id of the flyer
     */
    val flyerId: String,

    /**
     * Unique id of the coupon that we will use to show the corresponding coupon page
     */
    val couponId: String?,

    /**
     * Unique id of the tap target
     */
    val tapTargetId: String?,

    /**
     * Selected flyer page index
     */
    val pageIndex: Int

) : Arguments
