package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlymembersheet.SwiftlyMelroZoPreview

/**
 * Content of the Swiftly MelroZo sample screen.
 */
internal val swiftlyMelroZoSampleContent: @Composable () -> Unit = {
    SwiftlyMelroZoPreview()
}
