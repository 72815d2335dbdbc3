/*
 * Holds a divider's orientation, thickness and stroke style as an immutable serializable state,
 * with an id that satisfies ViewState.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * When decoding, kotlinx.serialization fills any missing field with the default shown, so an empty
 * object gives a horizontal, standard, solid divider.
 */
@Serializable
public data class SwiftlyDividerViewState(
    override val id: String = "",
    val orientation: SwiftlyDividerOrientation = SwiftlyDividerOrientation.Horizontal,
    val thickness: SwiftlyDividerThickness = SwiftlyDividerThickness.Standard,
    val strokeStyle: SwiftlyDividerStrokeStyle = SwiftlyDividerStrokeStyle.Solid
) : ViewState
