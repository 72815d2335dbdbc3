package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.caltano.platform.componentlibrary.compose.organism.swiftlychiclet.SwiftlyGarnevioPreviewKt

/**
 * All content comes from SwiftlyGarnevioPreview; this lambda holds no state.
 */
internal val garnevioLambda1: @Composable () -> Unit = {
    SwiftlyGarnevioPreviewKt.SwiftlyGarnevioPreview(0, currentComposer)
}
