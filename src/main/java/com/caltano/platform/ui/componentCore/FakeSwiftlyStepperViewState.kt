package com.caltano.platform.ui.componentCore

/**
 * The stepper previews' samples: each style, with and without a shadow.
 */
enum class FakeSwiftlyStepperViewState(override val viewState: SwiftlyStepperViewState) : ViewStateFake<SwiftlyStepperViewState> {
    NoShadowPrimary(stepper("No Shadow Primary", SwiftlyStepperStyle.Primary, showShadow = false)),
    ShadowPrimary(stepper("Shadow Primary", SwiftlyStepperStyle.Primary, showShadow = true)),
    NoShadowSecondary(stepper("No Shadow Secondary", SwiftlyStepperStyle.Secondary, showShadow = false)),
    ShadowSecondary(stepper("Shadow Secondary", SwiftlyStepperStyle.Secondary, showShadow = true)),
}

private fun stepper(id: String, style: SwiftlyStepperStyle, showShadow: Boolean) = SwiftlyStepperViewState(
    id = id,
    height = SwiftlyStepperHeight.Tall,
    label = "1",
    style = style,
    showShadow = showShadow,
    onTrailingClick = {},
    onLeadingClick = {},
)
