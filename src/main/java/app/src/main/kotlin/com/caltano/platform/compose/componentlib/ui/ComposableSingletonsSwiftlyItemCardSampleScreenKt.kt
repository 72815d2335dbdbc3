package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.container.swiftlyitemcard.SwiftlyItemCardPreview

/**
 * Shows the shared item card preview as the item card sample.
 */
internal object ComposableSingletonsSwiftlyItemCardSampleScreenKt {
  public val itemCardSample: @Composable () -> Unit = {
      SwiftlyItemCardPreview()
  }
}
