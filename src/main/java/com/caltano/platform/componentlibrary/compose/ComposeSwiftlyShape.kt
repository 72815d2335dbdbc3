/*
 * Holds four corner shapes built from SwiftlyRadius tokens, with one shared instance made on first
 * access and reused afterwards.
 */
package com.caltano.platform.componentlibrary.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/** The theme's corner shapes, read through LocalSwiftlyContentDefaults. */
class ComposeSwiftlyShape(
    val roundedCornerStandard: Shape,
    val roundedCornerLarge: Shape,
    val roundedCornerEditorial: Shape,
    val roundedCornerMini: Shape,
) {
    companion object {
        /** The design system's shapes, built on first use. */
        val instance: ComposeSwiftlyShape by lazy {
            // Standard uses 8 dp, large the card radius and editorial c, both 16 dp, and mini 2
            // dp; editing those tokens changes these shapes.
            ComposeSwiftlyShape(
                roundedCornerStandard = RoundedCornerShape(SwiftlyRadius.standard),
                roundedCornerLarge = RoundedCornerShape(SwiftlyRadius.card),
                roundedCornerEditorial = RoundedCornerShape(SwiftlyRadius.c),
                roundedCornerMini = RoundedCornerShape(SwiftlyRadius.extraSmall),
            )
        }
    }
}
