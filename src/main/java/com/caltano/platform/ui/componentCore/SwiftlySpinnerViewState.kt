/*
 * Serializable spinner view state whose id defaults to a fresh random UUID for each instance.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class SwiftlySpinnerViewState(
    override val id: String = UUID.randomUUID().toString(),
) : ViewState {

    /**
     * Body properties, unlike the id, stay out of data class equality, copy and toString.
     */
    val backgroundColor: SemanticColor = SemanticColor.TheVoid
    val backgroundOpacity: Double = 0.4
    val spinnerColor: SemanticColor = SemanticColor.LayoutLightbox
}
