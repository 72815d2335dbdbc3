package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState

/**
 * Sample item for the Locked state. It takes a price string instead of the expirationText, badge
 * and status fields that Added uses.
 */
internal val SwiftlyRewardCardSampleLambda4: @Composable LazyItemScope.() -> Unit = { ->
  com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcard.SwiftlyRewardCard(
    null,
    swiftlyRewardCardViewState = SwiftlyRewardCardViewState.Content.Locked(
    rewardId = "",
    image = SwiftlyImageSource.Remote(url = "https://picsum.photos/90"),
    imageUrl = "https://picsum.photos/90",
    brand = "Brand",
    title = "Buy 1 Get 1 Free",
    description = "Product description",
    price = "3,000 Points",
    onClick = {
      Unit
    },
  )
  )
}
