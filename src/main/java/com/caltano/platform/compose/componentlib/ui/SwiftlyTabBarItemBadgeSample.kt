/*
 * Draws one tab bar item whose count badge has count equal to maxCount (3 and 3), then a
 * bottom-padded spacer. Since invoke extends LazyItemScope, it runs only inside a lazy list item,
 * as badgeItem does.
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
import com.caltano.platform.ui.componentCore.SwiftlyCountBadgeViewState
import com.caltano.platform.ui.componentCore.SwiftlyTabBarItemViewState

internal object SwiftlyTabBarItemBadgeSample {

  @Composable
  operator fun LazyItemScope.invoke() {

    // The third argument is true here, while the plain and capped samples pass false.
    SwiftlyTabBarItem(
      state = SwiftlyTabBarItemViewState(
        icon = SemanticIcon.AddToCart,
        title = "Test with badge",
        badge = SwiftlyCountBadgeViewState.Count(
          count = 3,
          maxCount = 3,
        ),
      ),
      Modifier,
      true,
    )

    Spacer(modifier = Modifier.padding(bottom = SwiftlySpacing.ExtraLarge))
  }
}
