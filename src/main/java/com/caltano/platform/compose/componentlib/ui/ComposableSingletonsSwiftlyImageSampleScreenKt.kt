/*
 * Wraps the shared image preview in a single stored composable lambda that a sample screen can
 * call.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImagePreviewKt

internal object ComposableSingletonsSwiftlyImageSampleScreenKt {
  public val imageSample: @Composable () -> Unit = {
      SwiftlyImagePreviewKt.SwiftlyImagePreview(0, currentComposer)
  }
}
