package com.caltano.platform.compose.bannerlist.navigation

import com.caltano.platform.framework.ui.navigation.NavigationDestination

/**
 * The banner list graph's places; their names are the route bases addBannerListNavigation and
 * BannerListNavigationEventHandler build the paths from.
 */
sealed class BannerListDestinations(override val name: String) : NavigationDestination {
    override val route: String get() = "bannerlist"

    data object List : BannerListDestinations("bannerlist/list")

    data object WebView : BannerListDestinations("bannerlist/webview")
}
