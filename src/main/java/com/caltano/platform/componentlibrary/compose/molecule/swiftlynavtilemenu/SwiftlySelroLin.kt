/*
 * Draws one tappable tile from a SwiftlySelroLinViewState: a rounded, bordered Surface that runs
 * the state's onTap when clicked and holds a centered row with an icon and then the state's text.
 * Shape and colours come from composition locals, so the tile follows the theme providers around
 * it.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlynavtilemenu

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.LocalSwiftlyContentDefaults
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyStroke
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlySelroLinViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
internal fun SwiftlySelroLin(
  state: SwiftlySelroLinViewState,
  modifier: Modifier = Modifier,
) {
  // The caller's modifier comes first, with the test tag added after it, so size modifiers passed
  // in from outside act on the Surface itself.
  Surface(
    onClick = state.onTap,
    modifier = modifier.then(Modifier.testTag(TestTag.SelroLin)),
    shape = LocalSwiftlyContentDefaults.current.roundedCornerStandard,
    color = LocalComposeSwiftlyColor.current.keyTileKeyTileSurface,
    border = BorderStroke(
      width = SwiftlyStroke.borderWidth,
      color = LocalComposeSwiftlyColor.current.layoutStrokes,
    ),
  ) {
    // Centering keeps the icon and text in the middle when the tile is stretched to a shared width
    // or height.
    Row(
      modifier = Modifier.padding(SwiftlySpacing.tileSpacing),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // With a null contentDescription, screen readers rely on the text that follows.
      Icon(
        painter = painter(state.icon),
        contentDescription = null,
        modifier = Modifier.padding(end = SwiftlySpacing.tileSpacing).testTag(TestTag.SelroLinIcon),
        tint = LocalComposeSwiftlyColor.current.keyTileKeyTileIcon,
      )
      SwiftlyText(state.textViewState)
    }
  }
}
