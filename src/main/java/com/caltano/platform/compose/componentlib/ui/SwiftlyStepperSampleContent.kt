/*
 * Shows the stepper sample by running its preview function inside the current composition, and
 * exposes that as a composable lambda for the sample screen.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable

import androidx.compose.runtime.currentComposer
import com.caltano.platform.componentlibrary.compose.molecule.swiftlystepper.SwiftlyStepperPreviewKt

internal object SwiftlyStepperSampleContent {

  @Composable
  operator fun invoke() {
    SwiftlyStepperPreviewKt.SwiftlyStepperPreview(0, currentComposer)
  }
}

/** The stepper sample, for the Java sample screen's frame. */
internal val stepperSampleContent: @Composable () -> Unit = { SwiftlyStepperSampleContent() }
