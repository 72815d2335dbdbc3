package com.caltano.platform.ui.home

/**
 * Turns off naming lint checks for this hierarchy.
 */
@Suppress("PropertyName", "ClassName")
sealed class HomePageIntent {
    data class OnShopClick(
        val url: String
    ) : HomePageIntent()
}
