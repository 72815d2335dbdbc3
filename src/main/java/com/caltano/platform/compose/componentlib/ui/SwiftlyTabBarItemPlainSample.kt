/*
 * Renders one tab bar item with the add-to-cart icon and the title Test, followed by a spacer. Its
 * invoke is an extension on LazyItemScope, so it can be called only from inside a lazy list item.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytabbaritem.SwiftlyTabBarItem
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyTabBarItemViewState

internal object SwiftlyTabBarItemPlainSample {

  @Composable
  operator fun LazyItemScope.invoke() {
    SwiftlyTabBarItem(
      state = SwiftlyTabBarItemViewState(
        icon = SemanticIcon.AddToCart,
        title = "Test",
      ),
      Modifier,
      false,
    )

    // Bottom padding alone gives this spacer a height of ExtraLarge.
    Spacer(modifier = Modifier.padding(bottom = SwiftlySpacing.ExtraLarge))
  }
}
