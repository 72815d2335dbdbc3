package com.caltano.platform.compose.home.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.molecule.swiftlydivider.SwiftlyDivider
import com.caltano.platform.componentlibrary.compose.molecule.swiftlynavtilemenu.SwiftlyNavTilesMenu
import com.caltano.platform.ui.home.HomePageViewState

/** The home page's fixed head, above the ad and the dynamic content: key tiles, nav tiles and a divider. */
@Composable
fun PreLoginContent(state: HomePageViewState) {
    Column {
        KeyTiles(state.keyTileViewState)
        SwiftlyNavTilesMenu(state.navTilesMenuViewState)
        SwiftlyDivider(state.swiftlyDividerViewState)
    }
}
