/*
 * Renders three store list items that differ only in hours and address: an open store with a short
 * address, a closed store with a long address, and an open store with no hours info. All three
 * share store id 12345, pass null as the second argument and ignore location clicks.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable

import com.caltano.platform.componentlibrary.compose.molecule.swiftlystorelistitem.SwiftlyStoreListItem
import com.caltano.platform.ui.componentCore.StoreListTimeInfo
import com.caltano.platform.ui.componentCore.StoreStatus
import com.caltano.platform.ui.componentCore.SwiftlyStoreListItemViewState

internal object SwiftlyStoreListItemSampleLambda1 {

  @Composable
  operator fun invoke() {
    SwiftlyStoreListItem(
      viewState =
        SwiftlyStoreListItemViewState(
          storeId = "12345",
          storeHours =
            StoreListTimeInfo(
              label = "Open now",
              status = StoreStatus.Open,
            ),
          isStoreOpen = true,
          address = "12345 Main St",
        ),
      null,
      onLocationClick = { },
    )

    // Two concatenated runs of the same street text give a 138-character address: each "12345 Main
    // St" is 13 characters, and five of them with four spaces make 69.
    SwiftlyStoreListItem(
      viewState =
        SwiftlyStoreListItemViewState(
          storeId = "12345",
          storeHours =
            StoreListTimeInfo(
              label = "Closed now",
              status = StoreStatus.Closed,
            ),
          isStoreOpen = false,
          address = "12345 Main St 12345 Main St 12345 Main St 12345 Main St 12345 Main St" +
            "12345 Main St 12345 Main St 12345 Main St 12345 Main St 12345 Main St",
        ),
      null,
      onLocationClick = { },
    )

    // storeHours is null here, which makes this the only item without a status label.
    SwiftlyStoreListItem(
      viewState =
        SwiftlyStoreListItemViewState(
          storeId = "12345",
          storeHours = null,
          isStoreOpen = true,
          address = "12345 Main St",
        ),
      null,
      onLocationClick = { },
    )
  }
}
