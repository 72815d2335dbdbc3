package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable

import com.caltano.platform.componentlibrary.compose.molecule.swiftlystorelocator.SwiftlyStoreLocator
import com.caltano.platform.ui.componentCore.SwiftlyStoreLocatorViewState

internal object SwiftlyStoreLocatorSampleContent {

  @Composable
  operator fun invoke() {
    // One locator per view state variant, each with id "0" and the view state's no-op click.
    SwiftlyStoreLocator(
      state = SwiftlyStoreLocatorViewState.SelectStore("0"),
    )

    SwiftlyStoreLocator(
      state = SwiftlyStoreLocatorViewState.MyStore("0"),
    )

    SwiftlyStoreLocator(
      state = SwiftlyStoreLocatorViewState.Loading("0"),
    )

    SwiftlyStoreLocator(
      state = SwiftlyStoreLocatorViewState.OtherStore("0"),
    )
  }
}
