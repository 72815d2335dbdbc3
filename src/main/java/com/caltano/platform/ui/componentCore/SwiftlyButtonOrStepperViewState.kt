/*
 * Holds either a button view state or a stepper view state in one serializable sealed type, so a
 * single slot can carry either kind with its own id.
 */
package com.caltano.platform.ui.componentCore

import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
sealed class SwiftlyButtonOrStepperViewState : ViewState {

    abstract override val id: String

    /**
     * Without an explicit id, each instance gets a fresh random UUID string, so two otherwise
     * identical instances are unequal under data class equality.
     */
    @Serializable
    data class Button(
        override val id: String = UUID.randomUUID().toString(),
        val viewState: SwiftlyButtonViewState
    ): SwiftlyButtonOrStepperViewState()

    @Serializable
    data class Stepper(
        override val id: String = UUID.randomUUID().toString(),
        val viewState: SwiftlyStepperViewState
    ): SwiftlyButtonOrStepperViewState()
}
