package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Image sizes, smallest first: 48, 64, 96, 144, 160, 256 and 375 dp squares.
 */
@Serializable
enum class SwiftlyImageSize {
    FourXSmall, ThreeXSmall, XSmall, Medium, Large, XLarge, TwoXLarge
}
