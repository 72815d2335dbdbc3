package com.caltano.platform.compose.componentlib.ui

import com.caltano.platform.ui.componentCore.SwiftlyFeaturedCardViewState

// Content type lookup for each list item; no content type is set.
class SwiftlyFeaturedCardSampleScreenItemsDefault3(
   val items: List<SwiftlyFeaturedCardViewState>,
) : (Int) -> Any? {
   override fun invoke(index: Int): Any? {
      // Reads the item only so that an out-of-range index still throws.
      items[index]
      return null
   }
}
