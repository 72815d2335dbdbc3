package com.caltano.platform.flyers.presentation.navigation

import com.caltano.platform.framework.log.ScreenName

/**
 * Flyer detail screen. Unlike FullscreenFlyer, it has no page, coupon or tap target.
 */
public data class SwiftlyFlyerScreen(
    public val flyerId: String,
    public val storeId: String,
) : FlyersScreen(ScreenName.FlyerDetail)
