package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import kotlinx.serialization.Serializable

/**
 * Stepper look, with the colour of its label and icons. Order matters: the stepper picks its
 * background by the ordinal.
 */
@Serializable
enum class SwiftlyStepperStyle(val foregroundColor: SemanticColor) {
    Primary(SemanticColor.AccentsOnPrimary),
    Secondary(SemanticColor.AccentsOnPrimarySurface),
}
