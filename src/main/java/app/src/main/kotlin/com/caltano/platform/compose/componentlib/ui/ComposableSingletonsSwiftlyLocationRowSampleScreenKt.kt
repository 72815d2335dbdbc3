package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlylocationrow.SwiftlyLocationRowPreview

/**
 * Shows the shared location row preview as the location row sample.
 */
internal object ComposableSingletonsSwiftlyLocationRowSampleScreenKt {
  public val locationRowSample: @Composable () -> Unit = {
      SwiftlyLocationRowPreview()
  }
}
