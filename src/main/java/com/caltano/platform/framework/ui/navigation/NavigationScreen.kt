package com.caltano.platform.framework.ui.navigation

import com.caltano.platform.framework.log.ScreenName

/**
 * A screen a router can push; [screenName] is what the screen tracker records.
 */
interface NavigationScreen {
    val screenName: ScreenName?
}

/**
 * A screen shown as a sheet over the current one.
 */
abstract class BaseUISheetScreen(override val screenName: ScreenName?) : NavigationScreen

/**
 * A web address opened outside the app.
 */
data class ExternalUrlScreen(val url: String, override val screenName: ScreenName) : NavigationScreen

/**
 * Screens of the system the app can open.
 */
enum class SystemScreenType {
    AppSettings,
    AppMarket,
}
