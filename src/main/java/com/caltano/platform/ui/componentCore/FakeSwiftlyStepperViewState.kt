package com.caltano.platform.ui.componentCore

/**
 * The stepper previews' samples: one entry per sample view state of [FakeStepperViewState].
 */
enum class FakeSwiftlyStepperViewState(override val viewState: SwiftlyStepperViewState) : ViewStateFake<SwiftlyStepperViewState> {
    NoShadowPrimary(FakeStepperViewState.noShadowPrimary),
    ShadowPrimary(FakeStepperViewState.shadowPrimary),
    NoShadowSecondary(FakeStepperViewState.noShadowSecondary),
    ShadowSecondary(FakeStepperViewState.shadowSecondary),
    Deprecated(FakeStepperViewState.deprecated),
}
