package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.caltano.platform.componentlibrary.compose.molecule.alert.SwiftlyAlertPreviewKt

/**
 * Sample that shows [SwiftlyAlertPreview]
 */
internal val alertPreview: @Composable (() -> Unit) = {
    SwiftlyAlertPreviewKt.SwiftlyAlertPreview(0, currentComposer)
}
