package com.caltano.platform.componentlibrary.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Shape

/** The theme's corner shapes, read through LocalComposeSwiftlyShape. */
class ComposeSwiftlyShape(
    val roundedCornerStandard: Shape,
    val roundedCornerLarge: Shape,
    val roundedCornerEditorial: Shape,
) {
    companion object {
        /** The design system's shapes, built on first use. */
        val instance: ComposeSwiftlyShape by lazy {
            ComposeSwiftlyShape(
                roundedCornerStandard = RoundedCornerShape(SwiftlyRadius.standard),
                roundedCornerLarge = RoundedCornerShape(SwiftlyRadius.card),
                roundedCornerEditorial = RoundedCornerShape(SwiftlyRadius.c),
            )
        }
    }
}

/** Unless provided further up, the design system's shapes. */
val LocalComposeSwiftlyShape = staticCompositionLocalOf { ComposeSwiftlyShape.instance }
