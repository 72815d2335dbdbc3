package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable

import com.caltano.platform.componentlibrary.compose.molecule.swiftlystorehours.SwiftlyStoreHoursPreview

internal object SwiftlyStoreHoursSampleLambda1 {

  @Composable
  operator fun invoke() {
    // Shows the store hours preview, with no view state set here.
    SwiftlyStoreHoursPreview()
  }
}
