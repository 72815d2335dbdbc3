/*
 * Draws a status identifier as a filled circle, resolving the view state's color to a theme color
 * and painting it on a Canvas sized by the library's spacing token.
 */
package com.caltano.platform.componentlibrary.compose.atom.statusidentifier

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.ui.componentCore.SwiftlyStatusIdentifierViewState

@Composable
fun SwiftlyStatusIdentifier(viewState: SwiftlyStatusIdentifierViewState) {
    val color = viewState.color.toThemeColor()
    // Status dot filled with the themed status color
    Canvas(modifier = Modifier.size(SwiftlySpacing.statusIdentifierSize)) {
        // With no radius or center given, the circle is centered and its diameter equals the
        // canvas's smaller side, so it fills the square canvas.
        drawCircle(color = color)
    }
}
