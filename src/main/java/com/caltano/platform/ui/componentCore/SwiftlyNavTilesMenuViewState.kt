package com.caltano.platform.ui.componentCore

data class SwiftlyNavTilesMenuViewState(
    val id:String = "",
    val navTiles: List<SwiftlySelroLinViewState>,
    val shouldScroll: Boolean = navTiles.size > 3,
): ViewState
