package com.caltano.platform.componentlibrary.compose.util

import androidx.compose.runtime.staticCompositionLocalOf
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace

/** The space that tracked views below report their visibility in; a space of its own by default. */
val LocalVisibilitySpace = staticCompositionLocalOf { VisibilitySpace() }
