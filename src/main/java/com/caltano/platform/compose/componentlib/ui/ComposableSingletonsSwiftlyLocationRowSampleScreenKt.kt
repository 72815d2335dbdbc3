/*
 * Keeps the location row preview in one stored composable lambda, so a sample screen can show that
 * row by invoking a single value.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.caltano.platform.componentlibrary.compose.organism.swiftlylocationrow.SwiftlyLocationRowPreviewKt

internal object ComposableSingletonsSwiftlyLocationRowSampleScreenKt {
  public val locationRowSample: @Composable () -> Unit = {
      SwiftlyLocationRowPreviewKt.SwiftlyLocationRowPreview(0, currentComposer)
  }
}
