/*
 * Sizes a box to fit the page dots exactly. SwiftlyPipsKernel then draws the dots in the theme's
 * primary accent colour, using the default DotStyle and DotAnimation.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlypips

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.organism.swiftlypips.utils.DotAnimation
import com.caltano.platform.componentlibrary.compose.organism.swiftlypips.utils.DotStyle
import com.caltano.platform.componentlibrary.compose.organism.swiftlypips.utils.SwiftlyPipsKernel
import com.caltano.platform.ui.componentCore.SwiftlyPipsViewState

/** One dot per page, the current page's in the primary colour; the row is as wide as its dots. */
@Composable
fun SwiftlyPips(viewState: SwiftlyPipsViewState, modifier: Modifier = Modifier) {
    val style = DotStyle()
    val diameter = style.selectedRadius * 2
    // Each dot gets a slot as wide as the selected diameter, with spacing only between dots. With
    // the defaults and 5 pages, (8 + 8) × 5 − 8 = 72 dp wide by 8 dp tall.
    Box(modifier.size(width = (diameter + style.spacing) * viewState.pageCount - style.spacing, height = diameter)) {
        SwiftlyPipsKernel(viewState, LocalComposeSwiftlyColor.current.accentsPrimary, style, DotAnimation())
    }
}
