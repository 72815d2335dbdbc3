/*
 * Wraps SwiftlyDirectionsButtonPreview in a composable lambda held by instance, passing it the
 * current composer so it renders inside the caller's composition.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.caltano.platform.componentlibrary.compose.molecule.swiftlydirectionsbutton.SwiftlyDirectionsButtonPreviewKt

internal object SwiftlyDirectionsButtonSampleContent {
   val instance: @Composable () -> Unit = {
      SwiftlyDirectionsButtonPreviewKt.SwiftlyDirectionsButtonPreview(0, currentComposer)
   }
}
