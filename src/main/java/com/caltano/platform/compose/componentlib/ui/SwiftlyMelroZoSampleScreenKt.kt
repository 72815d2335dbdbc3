package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.caltano.platform.componentlibrary.compose.organism.swiftlymembersheet.SwiftlyMelroZoPreviewKt

/**
 * Content of the Swiftly MelroZo sample screen.
 */
internal val swiftlyMelroZoSampleContent: @Composable () -> Unit = {
    SwiftlyMelroZoPreviewKt.SwiftlyMelroZoPreview(0, currentComposer)
}
