/*
 * Defines the first lazy-list item of the reward card samples: a Row with two Added-state
 * SwiftlyRewardCard instances side by side. Both cards use the same remote URL for imageSource and
 * imageSourceUrl, share every text, and have a click handler that only returns Unit.
 * rewardCardSampleContent places this row first in its LazyColumn.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.SwiftlyZalsaNoBadgeViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState

/**
 * Typed as a LazyItemScope extension so it can be passed straight to item(content = ...). The Row
 * has no modifier or arrangement, so it wraps the two cards and places them left to right in call
 * order.
 */
internal val addedRewardCardsRow: @Composable LazyItemScope.() -> Unit = { ->
  Row {
    // Added card with zalsaNoBadge = null. Every other field matches the card below.
    com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcard.SwiftlyRewardCard(
      state = SwiftlyRewardCardViewState.Content.Added(
      internalId = "",
      imageSource = SwiftlyImageSource.Remote(urlString = "https://picsum.photos/90"),
      imageSourceUrl = "https://picsum.photos/90",
      brandText = "Brand",
      valueText = "Buy 1 Get 1 Free",
      descriptionText = "Product description",
      expirationDate = "Exp. 12/10",
      zalsaNoBadge = null,
      buttonText = "Added",
      onCardClick = {
        Unit
      },
    )
    )
    // The same Added card with a default SwiftlyZalsaNoBadgeViewState, so the badge is the
    // only difference between the pair.
    com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcard.SwiftlyRewardCard(
      state = SwiftlyRewardCardViewState.Content.Added(
      internalId = "",
      imageSource = SwiftlyImageSource.Remote(urlString = "https://picsum.photos/90"),
      imageSourceUrl = "https://picsum.photos/90",
      brandText = "Brand",
      valueText = "Buy 1 Get 1 Free",
      descriptionText = "Product description",
      expirationDate = "Exp. 12/10",
      zalsaNoBadge = SwiftlyZalsaNoBadgeViewState(),
      buttonText = "Added",
      onCardClick = {
        Unit
      },
    )
    )
  }
}
