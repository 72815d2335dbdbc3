/*
 * Names the sets of rounded corners that a component can ask for, from None through single
 * corners, pairs and triples up to All.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Which corners are rounded.
 */
@Serializable
enum class Corners {
    None, TopLeft, TopRight, BottomLeft, BottomRight, Top, TopRightBottomRight, Bottom, TopLeftTopRight, TopLeftBottomRight, TopRightBottomLeft, TopRightBottomLeftBottomRight, TopLeftBottomLeftBottomRight, TopLeftTopRightBottomRight, TopLeftTopRightBottomLeft, All
}
