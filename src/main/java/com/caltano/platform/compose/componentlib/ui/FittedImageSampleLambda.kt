/*
 * Wraps the library's SwiftlyFittedImagePreview in a composable lambda so it can be shown as a
 * sample.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlyfittedimage.SwiftlyFittedImagePreview

public fun fittedImageSampleLambda(): @Composable (() -> Unit) = @Composable {
    SwiftlyFittedImagePreview()
}
