package com.caltano.platform.componentlibrary.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Stroke widths of the design system, in dp; a and b are its two steps. */
object SwiftlyStroke {
    val a: Dp = 1.dp
    val b: Dp = 2.dp
    val thin: Dp = 1.dp
    @get:JvmName("getThinToken")
    val Thin: Dp = 1.dp
    val standard: Dp = 1.dp
    val regular: Dp = 1.dp
    val border: Dp = 1.dp
    val borderWidth: Dp = 1.dp
    val Unspecified: Dp = Dp.Unspecified
}
