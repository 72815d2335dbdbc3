/*
 * Emits three key tiles with no layout container of its own, so whichever composable invokes the
 * lambda decides how they are arranged. Each tile gets a view state of icon-and-label configs, all
 * using the check icon. Each tile also gets the same bottom padding from the shared spacing value,
 * so the gaps between tiles match.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlykeytile.SwiftlyKeyTile
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyKeyTileConfig
import com.caltano.platform.ui.componentCore.SwiftlyKeyTileViewState

/**
 * Slots left out of a view state fall back to that state's defaults. Every config's click handler
 * is an empty lambda, so tapping a tile has no effect.
 */
internal object ComposableSingletonsSwiftlyKeyTileSampleScreenKt {
  /**
   * Builds up from the first slot only, to first plus second, to all three slots, and moves the long
   * label between slots to test wrapping.
   */
  public val keyTileSamples: @Composable () -> Unit = {
      SwiftlyKeyTile(state =
          SwiftlyKeyTileViewState(first = SwiftlyKeyTileConfig(SemanticIcon.Check,
          "this is the example for a tile that\u2019s a full 2 lines which is insane and likely wouldn\u2019t be a thing",
          {})), modifier = Modifier.padding(bottom = SwiftlySpacing.itemSpacing))
      SwiftlyKeyTile(state = SwiftlyKeyTileViewState(first =
          SwiftlyKeyTileConfig(SemanticIcon.Check,
          "Label that\u2019s pretty long for example it\u2019s very unlikely", {}), second =
          SwiftlyKeyTileConfig(SemanticIcon.Check, "Label", {})), modifier =
          Modifier.padding(bottom = SwiftlySpacing.itemSpacing))
      SwiftlyKeyTile(state = SwiftlyKeyTileViewState(first = SwiftlyKeyTileConfig(SemanticIcon.Check,
          "Label", {}), second = SwiftlyKeyTileConfig(SemanticIcon.Check,
          "Label that\u2019s pretty long for example it\u2019s very unlikely", {}),
          third = SwiftlyKeyTileConfig(SemanticIcon.Check, "Label", {})), modifier =
          Modifier.padding(bottom = SwiftlySpacing.itemSpacing))
  }
}
