/*
 * Supplies the Error-state reward card sample, which rewardCardSampleContent shows third.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState

/**
 * Unlike the Added and Locked samples, Error takes an onCtaClick handler in addition to
 * onCardClick, paired here with the "Try Again" button text. It has no expirationDate argument,
 * and both handlers do nothing.
 */
internal val errorRewardCardItem: @Composable LazyItemScope.() -> Unit = { ->
  com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcard.SwiftlyRewardCard(
    state = SwiftlyRewardCardViewState.Content.Error(
    internalId = "",
    imageSource = SwiftlyImageSource.Remote(urlString = "https://picsum.photos/90"),
    imageSourceUrl = "https://picsum.photos/90",
    brandText = "Brand",
    valueText = "Buy 1 Get 1 Free",
    descriptionText = "Product description",
    onCardClick = {
      Unit
    },
    buttonText = "Try Again",
    onCtaClick = {
      Unit
    },
  )
  )
}
