package com.caltano.platform.flyers.presentation.api

import com.caltano.platform.framework.mvi.ExternalEvent

sealed class FullscreenFlyerStartEvent : ExternalEvent {

    /**
     * Event for starting the fullscreen Flyer viewer.
     *
     * @param storeId The ID of the store.
     * @param flyerId The ID of the flyer.
     * @param couponId The ID of a coupon.
     * @param tapTargetId The ID of a tapTarget.
     * @param pageIndex The page index.
     * @param isDeeplink Indicates if starting point was a deep link.
     */
    data class FlyerFullscreenStartEvent(
        val storeId: String,
        val flyerId: String,
        val couponId: String?,
        val tapTargetId: String?,
        val pageIndex: Int,
        val isDeeplink: Boolean
    ) : FullscreenFlyerStartEvent()

    /**
     * Unlike FlyerFullscreenStartEvent, storeId may be null here. Nothing in this type rejects an
     * empty or duplicate upcs list.
     */
    data class ViewAllProducts(val storeId: String?, val upcs: List<String>) : FullscreenFlyerStartEvent()
}
