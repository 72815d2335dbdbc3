package com.caltano.platform.componentlibrary.compose.particle.swiftlypadding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.ui.componentCore.SemanticSpacing

/** The padding of a component whose view state names none: none on any side. */
val DefaultPaddingValues = PaddingValues(0.dp)

/** The spacing step's size. */
val SemanticSpacing.dp: Dp
    get() = when (this) {
        SemanticSpacing.Zero -> 0.dp
        SemanticSpacing.Tiny -> SwiftlySpacing.b
        SemanticSpacing.Small -> SwiftlySpacing.c
        SemanticSpacing.Medium -> SwiftlySpacing.e
    }
