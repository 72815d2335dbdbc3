/*
 * Holds a single composable lambda that shows SwiftlyBackgroundPreview as sample content.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import unnamed.SwiftlyBackgroundPreview

internal val backgroundPreviewContent: @Composable () -> Unit = {
    SwiftlyBackgroundPreview()
}
