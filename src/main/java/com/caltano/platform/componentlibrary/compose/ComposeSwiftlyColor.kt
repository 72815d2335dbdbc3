package com.caltano.platform.componentlibrary.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.color.SwiftlyColorResources

/**
 * Reads the shared colorMap and builds a Compose Color from its fractional channels. A color
 * missing from the map, or one without rgba, throws IllegalStateException.
 */
fun SemanticColor.getLightColor(): Color {
  return SwiftlyColorResources.instance.colorMap[this]?.rgba?.let {
    Color(it.redFraction, it.greenFraction, it.blueFraction, it.alphaFraction)
  } ?: throw IllegalStateException("Default values not specified for semantic color $this")
}

@Composable
public fun SemanticColor.toThemeColor(): Color = if (isSystemInDarkTheme()) getLightColor() else getLightColor()
