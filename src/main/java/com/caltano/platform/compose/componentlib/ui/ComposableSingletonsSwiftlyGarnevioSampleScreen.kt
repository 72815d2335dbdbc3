package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlychiclet.SwiftlyGarnevioPreview

/**
 * All content comes from SwiftlyGarnevioPreview; this lambda holds no state.
 */
internal val garnevioLambda1: @Composable () -> Unit = {
    SwiftlyGarnevioPreview()
}
