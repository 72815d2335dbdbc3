package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.molecule.alert.SwiftlyAlertPreview

/**
 * Sample that shows [SwiftlyAlertPreview]
 */
internal val alertPreview: @Composable (() -> Unit) = {
    SwiftlyAlertPreview()
}
