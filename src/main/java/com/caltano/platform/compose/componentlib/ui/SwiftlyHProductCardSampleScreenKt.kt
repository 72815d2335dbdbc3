package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlyhproductcard.SwiftlyHProductCardPreview

@Suppress("UnusedPrivateMember")
@Composable
internal fun SwiftlyHProductCardSampleScreen() {
    // Renders the preview composable, so this screen and the preview always match.
    SwiftlyHProductCardPreview()
}
