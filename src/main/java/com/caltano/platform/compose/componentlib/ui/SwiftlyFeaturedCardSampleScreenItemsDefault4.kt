/*
 * Holds the featured card view states and supplies a LazyItemScope content lambda that renders the
 * card at a given index; an index outside the bounds of items fails at the list lookup.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlyfeaturedcard.SwiftlyFeaturedCard
import com.caltano.platform.ui.componentCore.SwiftlyFeaturedCardViewState

// Item content showing one featured card per list index.
class SwiftlyFeaturedCardSampleScreenItemsDefault4(
   val items: List<SwiftlyFeaturedCardViewState>,
) {
   val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
      SwiftlyFeaturedCard(items[index])
   }
}
