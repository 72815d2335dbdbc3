package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Stepper look. Order matters: the stepper picks its background by the ordinal.
 */
@Serializable
enum class SwiftlyStepperStyle {
    Primary, Secondary
}
