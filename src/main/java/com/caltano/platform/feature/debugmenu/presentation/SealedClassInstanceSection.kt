package com.caltano.platform.feature.debugmenu.presentation

import com.caltano.platform.ui.componentCore.SwiftlySelectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState

/**
 * One instance name followed by its own property inputs, in list order.
 */
data class SealedClassInstanceSection(
    val name: SwiftlySelectionViewState,
    val properties: ArrayList<SwiftlyTextInputViewState>,
)
