/*
 * Holds two composable lazy-list item bodies that are built the same way, each placing a Spacer
 * sized to SwiftlySpacing.itemSpacing.
 */
package com.caltano.platform.compose.flyers.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing

/**
 * Spacer items used in the flyers lazy list.
 */
public object ComposableSingletonsFlyersListScreenKt {
  /**
   * LazyItemScope is the receiver, so this runs as an item body inside a lazy list; size sets
   * width and height alike.
   */
  public val `lambda-1`: @Composable() LazyItemScope.() -> Unit = {
    Spacer(Modifier.Companion.size(SwiftlySpacing.itemSpacing))
  }

  public val `lambda-2`: @Composable() LazyItemScope.() -> Unit = {
    Spacer(Modifier.Companion.size(SwiftlySpacing.itemSpacing))
  }
}
