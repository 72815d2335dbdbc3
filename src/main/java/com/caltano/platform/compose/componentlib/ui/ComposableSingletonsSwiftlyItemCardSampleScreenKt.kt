/*
 * Exposes the item card preview as one stored composable lambda, so a sample screen can render it
 * by calling a single value.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.caltano.platform.componentlibrary.compose.container.swiftlyitemcard.SwiftlyItemCardPreviewKt

internal object ComposableSingletonsSwiftlyItemCardSampleScreenKt {
  public val itemCardSample: @Composable () -> Unit = {
      SwiftlyItemCardPreviewKt.SwiftlyItemCardPreview(0, currentComposer)
  }
}
