/*
 * Turns navigation events for banner list screens into route paths on a NavController. canHandle
 * accepts any event whose screen is a BannerListScreen. handleFullScreen builds the list or web
 * view path from the screen's fields and navigates to it, returning true when it did.
 */
package com.caltano.platform.compose.bannerlist.navigation

import androidx.navigation.NavController
import com.caltano.platform.feature.bannerlist.presentation.navigation.BannerListScreen
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithQueryString
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry

/**
 * Handles navigation events for the Banner List feature.
 *
 * This handler processes navigation events for banner list screens and
 * navigates to the list or web view destination.
 */
public class BannerListNavigationEventHandler : BaseNavigationEventHandler() {

    override val route: String
        get() = "bannerlist"

    override fun canHandle(event: NavigationEvent): Boolean = 
        event.screen.screen is BannerListScreen

    override fun handleFullScreen(screenEntry: ScreenEntry, navController: NavController): Boolean {
        when (val screen = screenEntry.screen) {
            is BannerListScreen.BannerList -> {
                val destination = BannerListDestinations.List
                // The base path and the names "screenId" and "featureId" have to match the list
                // template in addBannerListNavigation, or the route will not resolve.
                val path = destination.composePathWithQueryString(
                    "bannerlist/list",
                    listOf("screenId" to screen.screenId, "featureId" to screen.featureId),
                    false
                )
                navController.navigateSafe(path)
                return true
            }
            is BannerListScreen.WebView -> {
                val destination = BannerListDestinations.WebView
                // Both url and title are required arguments of the web view route, so this path
                // always carries both.
                val path = destination.composePathWithQueryString(
                    "bannerlist/webview",
                    listOf("url" to screen.url, "title" to screen.title),
                    true
                )
                navController.navigateSafe(path)
                return true
            }
        }
        // Reached only for screens that are neither subtype; returning false reports the event as
        // not handled.
        return false
    }
}
