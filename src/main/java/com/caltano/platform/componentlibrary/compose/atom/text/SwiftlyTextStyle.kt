/*
 * Pairs a SwiftlyTypography with a Color as one value passed to text as its style.
 */
package com.caltano.platform.componentlibrary.compose.atom.text

import androidx.compose.ui.graphics.Color
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography

data class SwiftlyTextStyle(
    val typography: SwiftlyTypography,
    val color: Color
)
