package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlyvproductcard.SwiftlyVProductCardPreview

/**
 * Calling VProductCardPreviewLambda() renders SwiftlyVProductCardPreview with no arguments.
 */
internal object VProductCardPreviewLambda {
    @Composable
    operator fun invoke() {
        SwiftlyVProductCardPreview()
    }
}
