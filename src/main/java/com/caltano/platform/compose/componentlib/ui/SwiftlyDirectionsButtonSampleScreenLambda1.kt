package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.molecule.swiftlydirectionsbutton.SwiftlyDirectionsButtonPreview

internal object SwiftlyDirectionsButtonSampleScreenLambda1 {
   /**
    * Sample entry that only renders the directions button's own preview.
    */
   val instance: @Composable () -> Unit = {
      SwiftlyDirectionsButtonPreview()
   }
}
