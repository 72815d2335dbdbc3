package com.caltano.platform.ui.componentCore

/**
 * Sample buttons for the fakes of the components that hold one: the add-to-cart button and the
 * challenge card's call-to-action buttons in each state.
 */
object FakeButtonViewState {
    @JvmField
    val addToCartViewState = button("Add to Cart", "Add to Cart", SwiftlyButtonState.Active)

    @JvmField
    val defaultButton = button("Default", "Button", SwiftlyButtonState.Active)

    @JvmField
    val activatingButton = button("Activating", "Activating", SwiftlyButtonState.Loading)

    @JvmField
    val disabledButton = button("Disabled", "Disabled", SwiftlyButtonState.Inactive)

    @JvmField
    val errorButton = button("Error", "Try Again", SwiftlyButtonState.Failed)

    @JvmField
    val nonActivatedButton = button("Non Activated", "Activate", SwiftlyButtonState.Active)

    private fun button(id: String, text: String, state: SwiftlyButtonState) = SwiftlyButtonViewState(
        id = id,
        content = SwiftlyButtonContent.Text(text),
        style = SwiftlyButtonStyle.Primary,
        state = state,
        height = SwiftlyButtonHeight.Short,
        onClick = {},
    )
}
