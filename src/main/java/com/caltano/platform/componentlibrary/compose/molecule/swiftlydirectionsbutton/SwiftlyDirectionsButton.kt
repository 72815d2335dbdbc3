/*
 * Draws a fixed 64 by 84 dp directions tile whose look and behaviour depend on the state's
 * skeleton flag. In skeleton mode it is an empty rounded box in the inactive surface colour and
 * cannot be clicked. Otherwise it shows the primary surface with a tinted directions icon and
 * optional centred text below it. A click passes the state's id to the optional onButtonClicked
 * callback.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlydirectionsbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.LocalSwiftlyContentDefaults
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyDirectionsButtonViewState

@Composable
public fun SwiftlyDirectionsButton(
    state: SwiftlyDirectionsButtonViewState,
    modifier: Modifier = Modifier
) {
    // Skeleton mode takes its colour from the palette composition local. The live tile resolves a
    // semantic colour through the theme.
    val backgroundColorRes = if (state.skeleton) {
        LocalComposeSwiftlyColor.current.accentsInactiveSurface
    } else {
        SemanticColor.AccentsPrimarySurface.toThemeColor()
    }

    // While skeleton, clickable is disabled, so a placeholder never reports a click. When enabled
    // and onButtonClicked is null, the safe call makes a click do nothing.
    Column(
        modifier = modifier
            .size(64.dp, 84.dp)
            .background(
                backgroundColorRes,
                LocalSwiftlyContentDefaults.current.roundedCornerStandard
            )
            .clickable(
                enabled = !state.skeleton,
                onClick = { state.onButtonClicked?.invoke(state.id) }
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Column keeps its fixed size and background even when this block is skipped, so a
        // skeleton tile takes the same space as the loaded one.
        if (!state.skeleton) {
            Icon(
                painter = SemanticIcon.Directions.painter(),
                contentDescription = "Directions",
                modifier = Modifier.padding(bottom = SwiftlySpacing.xSmall),
                tint = SemanticColor.AccentsOnPrimarySurface.toThemeColor()
            )

            // With null text only the icon is centred in the tile. Otherwise the text wraps across
            // the 64 dp width to at most three centred lines.
            state.text?.let {
                SwiftlyText(
                    state = it,
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 3,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
