/*
 * Exposes the library's SwiftlyPrireTix preview as a sample lambda, passing currentComposer to the
 * preview function itself.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyfulfillmentselector.SwiftlyPrireTixPreviewKt

public fun prireTixSampleLambda(): @Composable (() -> Unit) = @Composable {
    SwiftlyPrireTixPreviewKt.SwiftlyPrireTixPreview(0, currentComposer)
}
