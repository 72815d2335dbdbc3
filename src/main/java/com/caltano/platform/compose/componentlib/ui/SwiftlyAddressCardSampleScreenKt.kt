/*
 * Wraps the library's address card preview in a no-argument composable lambda and calls it with 0
 * and the current composer.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.caltano.platform.componentlibrary.compose.organism.swiftlyaddresscard.SwiftlyAddressCardPreviewKt

internal val addressCardPreview: @Composable () -> Unit = {
    SwiftlyAddressCardPreviewKt.SwiftlyAddressCardPreview(0, currentComposer)
}
