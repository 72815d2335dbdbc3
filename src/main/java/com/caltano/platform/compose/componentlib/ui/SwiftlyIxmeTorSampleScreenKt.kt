/*
 * Exposes a composable sample that renders the SwiftlyIxmeTor preview, passing it 0 and the
 * current composer as arguments.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.caltano.platform.componentlibrary.compose.organism.swiftlyproductcore.SwiftlyIxmeTorPreviewKt

internal val swiftlyIxmeTorSample: @Composable () -> Unit = { SwiftlyIxmeTorPreviewKt.SwiftlyIxmeTorPreview(0, currentComposer) }
