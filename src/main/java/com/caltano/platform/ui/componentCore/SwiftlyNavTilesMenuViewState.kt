/*
 * Menu of nav tile states; scrolling defaults on from four tiles.
 */
package com.caltano.platform.ui.componentCore

data class SwiftlyNavTilesMenuViewState(
    override val id:String = "",
    val navTiles: List<SwiftlySelroLinViewState>,
    val shouldScroll: Boolean = navTiles.size > 3,
): ViewState
