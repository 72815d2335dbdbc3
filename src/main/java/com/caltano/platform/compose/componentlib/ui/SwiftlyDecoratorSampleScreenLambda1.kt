package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.molecule.swiftlydecorator.SwiftlyDecoratorPreview

internal object SwiftlyDecoratorSampleScreenLambda1 {
   /**
    * Sample entry that only renders the decorator's own preview composable.
    */
   val instance: @Composable () -> Unit = {
      SwiftlyDecoratorPreview()
   }
}
