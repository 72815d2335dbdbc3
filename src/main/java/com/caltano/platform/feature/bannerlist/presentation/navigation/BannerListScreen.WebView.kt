package com.caltano.platform.feature.bannerlist.presentation.navigation

import com.caltano.platform.framework.log.ScreenName

/**
 * Tracked as ExternalUrlEvent unless another screen name is passed.
 */
data class WebView(
    val title: String,
    val url: String,
    override val screenName: ScreenName = ScreenName.ExternalUrlEvent,
) : BannerListScreen()
