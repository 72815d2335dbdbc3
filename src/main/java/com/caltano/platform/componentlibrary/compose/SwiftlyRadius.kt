package com.caltano.platform.componentlibrary.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Corner radii of the design system, in dp; a to c are its steps from the smallest up. */
object SwiftlyRadius {
    val a: Dp = 4.dp
    val b: Dp = 8.dp
    val c: Dp = 16.dp
    val extraSmall: Dp = 2.dp
    val small: Dp = 4.dp
    @get:JvmName("getSmallToken")
    val Small: Dp = 4.dp
    val base: Dp = 8.dp
    val regular: Dp = 8.dp
    val standard: Dp = 8.dp
    val medium: Dp = 8.dp
    @get:JvmName("getMediumToken")
    val Medium: Dp = 8.dp
    val card: Dp = 16.dp
    val Unspecified: Dp = Dp.Unspecified
}
