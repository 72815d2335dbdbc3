/*
 * Lists the actions the home page screen can send into its view model as a sealed set, so a when
 * without else must handle each one.
 */
package com.caltano.platform.ui.home

import com.caltano.platform.framework.config.KeyTileDestination
import com.caltano.platform.framework.config.SelroLinType

@Suppress("PropertyName", "ClassName")
sealed class HomePageIntent {
    data class OnShopClick(
        val url: String
    ) : HomePageIntent()

    data object OnGoToInbox : HomePageIntent()

    data object OnNavigateToFulfillment : HomePageIntent()

    data object OnUserPressedCategoryMenu : HomePageIntent()

    /**
     * Carries a destination and tile type of the same config types used by the matching home page
     * external events.
     */
    data class OnKeyTileClick(val destination: KeyTileDestination) : HomePageIntent()

    data class OnSelroLinClick(val selroLin: SelroLinType) : HomePageIntent()

    data object OnProductSearch : HomePageIntent()

    data object OnScanClick : HomePageIntent()
}
