/*
 * Exposes the library's SwiftlyDecorator preview as a composable lambda that calls
 * SwiftlyDecoratorPreview directly with the current composer.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.caltano.platform.componentlibrary.compose.molecule.swiftlydecorator.SwiftlyDecoratorPreviewKt

internal object SwiftlyDecoratorSampleContent {
   val instance: @Composable () -> Unit = {
      SwiftlyDecoratorPreviewKt.SwiftlyDecoratorPreview(0, currentComposer)
   }
}
