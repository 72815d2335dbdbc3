package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImagePreview

/**
 * Shows the shared image preview as the image sample content.
 */
internal object ComposableSingletonsSwiftlyImageSampleScreenKt {
  public val imageSample: @Composable () -> Unit = {
      SwiftlyImagePreview()
  }
}
