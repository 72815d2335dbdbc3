package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable

import com.caltano.platform.componentlibrary.compose.molecule.swiftlystepper.SwiftlyStepperPreview

internal object SwiftlyStepperSampleLambda1 {

  @Composable
  operator fun invoke() {
    // Shows the stepper's own preview, with no view state set here.
    SwiftlyStepperPreview()
  }
}
