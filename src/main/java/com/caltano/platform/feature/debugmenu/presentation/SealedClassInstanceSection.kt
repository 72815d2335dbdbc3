package com.caltano.platform.feature.debugmenu.presentation

import com.caltano.platform.ui.componentCore.SwiftlySelectionViewState

/**
 * One instance name followed by its own selectable properties, in list order.
 */
data class SealedClassInstanceSection(
    val name: SwiftlySelectionViewState,
    val properties: ArrayList<SwiftlySelectionViewState>,
)
