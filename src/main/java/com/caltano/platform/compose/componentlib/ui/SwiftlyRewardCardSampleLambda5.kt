package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState

/**
 * Sample item for the Error state. Besides onClick it takes buttonText and onRetry, and both
 * handlers do nothing here.
 */
internal val SwiftlyRewardCardSampleLambda5: @Composable LazyItemScope.() -> Unit = { ->
  com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcard.SwiftlyRewardCard(
    null,
    swiftlyRewardCardViewState = SwiftlyRewardCardViewState.Content.Error(
    rewardId = "",
    image = SwiftlyImageSource.Remote(url = "https://picsum.photos/90"),
    imageUrl = "https://picsum.photos/90",
    brand = "Brand",
    title = "Buy 1 Get 1 Free",
    description = "Product description",
    onClick = {
      Unit
    },
    buttonText = "Try Again",
    onRetry = {
      Unit
    },
  )
  )
}
