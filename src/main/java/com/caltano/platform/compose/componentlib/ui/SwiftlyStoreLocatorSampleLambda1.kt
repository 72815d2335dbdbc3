package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable

import com.caltano.platform.componentlibrary.compose.molecule.swiftlystorelocator.SwiftlyStoreLocator
import com.caltano.platform.ui.componentCore.SwiftlyStoreLocatorViewState

internal object SwiftlyStoreLocatorSampleLambda1 {

  @Composable
  operator fun invoke() {
    // One locator per view state variant, each built with 0 and a null select handler, so none of
    // them responds to clicks.
    SwiftlyStoreLocator(
      viewState =  SwiftlyStoreLocatorViewState.SelectStore(0),
      onSelectStoreClick = null,
    )

    SwiftlyStoreLocator(
      viewState =  SwiftlyStoreLocatorViewState.MyStore(0),
      onSelectStoreClick = null,
    )

    SwiftlyStoreLocator(
      viewState =  SwiftlyStoreLocatorViewState.Loading(0),
      onSelectStoreClick = null,
    )

    SwiftlyStoreLocator(
      viewState =  SwiftlyStoreLocatorViewState.OtherStore(0),
      onSelectStoreClick = null,
    )
  }
}
