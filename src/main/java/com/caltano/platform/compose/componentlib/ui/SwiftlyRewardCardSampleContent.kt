/*
 * Puts the reward card samples into one full-screen LazyColumn. The order of the item calls sets
 * the display order: the Added pair row first, then Locked, then Error.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val rewardCardSampleContent: @Composable () -> Unit = { ->
  LazyColumn(
    modifier = Modifier.fillMaxSize(),
    content = {
      item(content = addedRewardCardsRow)
      item(content = lockedRewardCardItem)
      item(content = errorRewardCardItem)
    },
  )
}
