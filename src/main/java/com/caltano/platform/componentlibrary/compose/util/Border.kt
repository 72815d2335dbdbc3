/*
 * Holds a border's stroke width and colour, with the draw style defaulting to Fill.
 */
package com.caltano.platform.componentlibrary.compose.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Dp

public data class Border(
    val strokeWidth: Dp,
    val color: Color,
    val drawStyle: DrawStyle = Fill
)
