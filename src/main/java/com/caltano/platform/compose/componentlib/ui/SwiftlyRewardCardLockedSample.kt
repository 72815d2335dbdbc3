package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState

/**
 * Sample item for the Locked state. Its button text is the price, without the expiration date
 * and badge that Added uses.
 */
internal val lockedRewardCardItem: @Composable LazyItemScope.() -> Unit = { ->
  com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcard.SwiftlyRewardCard(
    state = SwiftlyRewardCardViewState.Content.Locked(
    internalId = "",
    imageSource = SwiftlyImageSource.Remote(urlString = "https://picsum.photos/90"),
    imageSourceUrl = "https://picsum.photos/90",
    brandText = "Brand",
    valueText = "Buy 1 Get 1 Free",
    descriptionText = "Product description",
    buttonText = "3,000 Points",
    onCardClick = {
      Unit
    },
  )
  )
}
