package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadlinePreview

@Suppress("UnusedPrivateMember")
@Composable
internal fun SwiftlyHeadlineSampleScreen() {
    // Reuses the preview composable, so this screen and the preview never diverge.
    SwiftlyHeadlinePreview()
}
