package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyfulfillmentselector.SwiftlyPrireTixPreview

/**
 * Shows the shared selector preview as is, so this sample tracks that preview.
 */
public fun prireTixSampleLambda(): @Composable (() -> Unit) = @Composable {
    SwiftlyPrireTixPreview()
}
