/*
 * Shows the store hours sample by calling its preview function with 0 and the composer of the
 * ongoing composition.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

import com.caltano.platform.componentlibrary.compose.molecule.swiftlystorehours.SwiftlyStoreHoursPreviewKt

internal object SwiftlyStoreHoursSampleContent {

  @Composable
  operator fun invoke() {
    SwiftlyStoreHoursPreviewKt.SwiftlyStoreHoursPreview(0, currentComposer)
  }
}
