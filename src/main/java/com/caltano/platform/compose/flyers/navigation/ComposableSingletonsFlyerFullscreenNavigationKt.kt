/*
 * Holds one composable, run with a ColumnScope receiver, that renders FullscreenFlyerScreen with
 * whatever view state it is passed.
 */
package com.caltano.platform.compose.flyers.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.caltano.platform.compose.flyers.fullscreen.FullscreenFlyerScreen
import com.caltano.platform.flyers.presentation.fullscreen.FullscreenFlyerViewState

public object ComposableSingletonsFlyerFullscreenNavigationKt {
  public val `lambda-1`: @Composable() ColumnScope.(FullscreenFlyerViewState) -> Unit = { it: FullscreenFlyerViewState ->
    FullscreenFlyerScreen(it)
  }
}
