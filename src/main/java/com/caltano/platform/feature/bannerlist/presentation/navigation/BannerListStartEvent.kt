/*
 * Start event carrying the feature and screen ids for the banner list's first screen.
 */
package com.caltano.platform.feature.bannerlist.presentation.navigation

import com.caltano.platform.framework.mvi.ExternalEvent

data class BannerListStartEvent(
    val featureId: String,
    val screenId: String
) : ExternalEvent
