/*
 * Serializable enum that picks a stepper's height: tall or short.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Stepper height.
 */
@Serializable
enum class SwiftlyStepperHeight {
    Tall, Short
}
