package com.caltano.platform.feature.bannerlist.presentation.navigation

import com.caltano.platform.framework.log.ScreenName

/**
 * The screen name is MadeToOrder unless a caller passes another.
 */
data class BannerList(
    val featureId: String,
    val screenId: String,
    override val screenName: ScreenName = ScreenName.MadeToOrder
) : BannerListScreen()
