package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlyaddresscard.SwiftlyAddressCardPreview

/**
 * Delegates entirely to the library's own preview and builds no state here.
 */
internal val addressCardPreview: @Composable () -> Unit = {
    SwiftlyAddressCardPreview()
}
