package com.caltano.platform.componentlibrary.compose.molecule.swiftlynavtilemenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.ui.componentCore.SwiftlyNavTilesMenuViewState

/**
 * Creates a NavTilesMenu
 * If the state asks for scrolling, the tiles are horizontally scrollable
 * Otherwise the tiles take up full-width and expand to match the height of their siblings
 *
 * @param state The state for SwiftlyNavTilesMenu that can be used to observe on the UI state
 * @param modifier The modifier to be applied to the SwiftlyNavTilesMenu layout
 */
@Composable
fun SwiftlyNavTilesMenu(
  state: SwiftlyNavTilesMenuViewState,
  modifier: Modifier = Modifier,
) {
  when {
    state.shouldScroll -> {
      LazyRow(
        modifier = modifier.padding(horizontal = SwiftlySpacing.menuInset),
        horizontalArrangement = Arrangement.spacedBy(
          space = SwiftlySpacing.tileSpacing,
        ),
      ) {
        // Tiles keep their own width here, and only tiles near the viewport are composed as the
        // row scrolls.
        items(state.navTiles) { tile ->
          SwiftlySelroLin(
            state = tile,
          )
        }
      }
    }

    else -> {
      // height(IntrinsicSize.Max) sizes the row to its tallest tile before layout, so each tile's
      // fillMaxHeight stretches to that height rather than to all available height.
      Row(
        modifier = modifier
          .fillMaxWidth(fraction = 1f)
          .wrapContentHeight()
          .padding(horizontal = SwiftlySpacing.menuInset)
          .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.tileSpacing),
        verticalAlignment = Alignment.Top,
      ) {
        // weight(1f) gives every tile an equal share of the width left inside the inset after
        // spacing. For example, three tiles in 330dp with 15dp gaps get 100dp each. An empty list
        // gives an empty row.
        state.navTiles.forEach { tile ->
          SwiftlySelroLin(
            modifier = Modifier
              .weight(1f)
              .fillMaxHeight(1f),
            state = tile,
          )
        }
      }
    }
  }
}
