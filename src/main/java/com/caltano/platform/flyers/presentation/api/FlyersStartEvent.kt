/*
 * Defines external events that start the flyers feature.
 */
package com.caltano.platform.flyers.presentation.api

import com.caltano.platform.framework.mvi.ExternalEvent

sealed class FlyersStartEvent : ExternalEvent {
    /**
     * Unlike StartSwiftlyFlyerScreen, both values here may be null.
     */
    data class StartFlyersList(val storeId: String?, val previewToken: String?) : FlyersStartEvent()
    data class StartSwiftlyFlyerScreen(val flyerId: String, val storeId: String) : FlyersStartEvent()
}
