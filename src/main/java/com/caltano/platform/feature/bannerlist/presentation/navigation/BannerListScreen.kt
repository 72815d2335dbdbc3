package com.caltano.platform.feature.bannerlist.presentation.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

/** The banner list flow's screens: a list of featured cards, or a card's page in a web view. */
sealed class BannerListScreen : NavigationScreen {
    /**
     * The screen name is MadeToOrder unless a caller passes another.
     */
    data class BannerList(
        val featureId: String,
        val screenId: String,
        override val screenName: ScreenName = ScreenName.MadeToOrder
    ) : BannerListScreen()

    /**
     * Tracked as ExternalUrlEvent unless another screen name is passed.
     */
    data class WebView(
        val title: String,
        val url: String,
        override val screenName: ScreenName = ScreenName.ExternalUrlEvent,
    ) : BannerListScreen()
}
