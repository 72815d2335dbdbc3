/*
 * Draws a centred warning card from a SwiftlyProp65ViewState. A rounded, raised-surface column
 * stacks three things: a row holding a warning icon and a bold title, a footnote subhead, and a
 * button driven by the state's button view state. The order of the modifier chain decides which
 * spacing is a margin outside the card and which is padding inside it.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlyprop65

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.LocalSwiftlyContentDefaults
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyProp65ViewState

@Composable
fun SwiftlyProp65(state: SwiftlyProp65ViewState, modifier: Modifier = Modifier) {
    val contentDefaults = LocalSwiftlyContentDefaults.current
    // The caller's modifier comes first, so it wraps the whole card. The first padding runs before
    // background, so it acts as an outer margin. The paddings after background sit inside the
    // painted shape: spacing on each side, padding on top and only gap at the bottom, where the
    // button's own padding adds more. fillMaxWidth comes last, so it fills the width left inside
    // those paddings.
    Column(
        modifier = modifier
            .padding(SwiftlySpacing.padding)
            .background(
                color = LocalComposeSwiftlyColor.current.layoutSurfaceHigh,
                shape = contentDefaults.roundedCornerStandard,
            )
            .padding(horizontal = SwiftlySpacing.spacing)
            .padding(top = SwiftlySpacing.padding, bottom = SwiftlySpacing.gap)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.gap),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The column's centre alignment centres this row, and gap separates the icon from the
        // title.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.gap),
        ) {
            // The icon has a fixed 20 by 20 dp size, so it does not scale with the title's text
            // size.
            Image(
                painter = SemanticImage.Warning65.painter(),
                modifier = Modifier.width(20.dp).height(20.dp),
                contentDescription = "Warning65",
            )
            // Center alignment only changes how wrapped lines sit within the text's own measured
            // width.
            SwiftlyText(
                text = state.titleText,
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.SubtitleBold,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                ),
                textAlign = TextAlign.Center,
            )
        }
        SwiftlyText(
            text = state.subheadText,
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.FootnoteMedium,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
            ),
            textAlign = TextAlign.Center,
        )
        // This vertical padding is added to the column's gap above the button and to the gap
        // bottom padding below it.
        SwiftlyButton(
            viewState = state.buttonViewState,
            modifier = Modifier.padding(
                top = SwiftlySpacing.spacing,
                bottom = SwiftlySpacing.spacing,
            ),
        )
    }
}
